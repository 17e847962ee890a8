/*
 * Returns true when the entity's CursedEnegry is at least 53.830000000000005 percent of
 * CursedEnegryMax, and false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 54 of 100 gives 54.0 and passes, while 53 fails. Each lookup falls back to a
		// new PlayerVariables.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 53.830000000000005) {
			return true;
		}
		return false;
	}
}
