/*
 * Returns true only when the capability's Menu equals Innate. A null entity returns false without
 * anything being read.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class DisplayInnateProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).Menu.equals("Innate")) {
			return true;
		}
		return false;
	}
}
