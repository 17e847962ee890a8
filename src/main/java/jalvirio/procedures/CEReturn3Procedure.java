/*
 * Returns true when the entity's CursedEnegry is at least 23.07 percent of CursedEnegryMax, and
 * false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 24 of 100 gives 24.0 and passes, while 23 fails. Each lookup falls back to a
		// new PlayerVariables.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 23.07) {
			return true;
		}
		return false;
	}
}
