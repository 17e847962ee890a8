/*
 * Returns true when the entity's CursedEnegry is at least 98 percent of CursedEnegryMax, and false
 * for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 49 of 50 gives 98.0, which passes because the check is inclusive.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 98) {
			return true;
		}
		return false;
	}
}
