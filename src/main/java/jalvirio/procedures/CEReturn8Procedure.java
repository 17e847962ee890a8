/*
 * Returns true when the entity's CursedEnegry is at least 61.52 percent of CursedEnegryMax, and
 * false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 62 of 100 gives 62.0 and passes, while 61 fails. Each lookup falls back to a
		// new PlayerVariables.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 61.52) {
			return true;
		}
		return false;
	}
}
