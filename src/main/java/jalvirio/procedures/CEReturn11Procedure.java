/*
 * Returns true when the entity's CursedEnegry is at least 84.59 percent of CursedEnegryMax, and
 * false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn11Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 85 of 100 gives 85.0 and passes, while 84 fails. Each of the two lookups falls
		// back to a new PlayerVariables.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 84.59) {
			return true;
		}
		return false;
	}
}
