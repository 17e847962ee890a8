/*
 * Returns true when Focus in the player variables capability is at least 1, and false for a null
 * entity or a lower value.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class FocusReturn1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus >= 1) {
			return true;
		}
		return false;
	}
}
