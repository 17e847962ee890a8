/*
 * Reports true whenever the entity's LapseBlueAnimPos is nonzero, so 0 gives false and 2 gives
 * true. A null entity also gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnBlueAndRedAnim0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).LapseBlueAnimPos == 0) {
			return false;
		}
		return true;
	}
}
