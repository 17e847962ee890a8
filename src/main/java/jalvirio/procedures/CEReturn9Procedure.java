/*
 * Returns true when the entity's CursedEnegry is at least 69.21000000000001 percent of
 * CursedEnegryMax, and false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 70 of 100 gives 70.0 and passes, while 69 fails. Each lookup falls back to a
		// new PlayerVariables.
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry
				/ entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegryMax
				* 100 >= 69.21000000000001) {
			return true;
		}
		return false;
	}
}
