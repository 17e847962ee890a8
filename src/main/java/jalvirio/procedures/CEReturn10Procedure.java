/*
 * Tests whether the entity's CursedEnegry, taken as a percentage of CursedEnegryMax, reaches at
 * least 76.90. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class CEReturn10Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both fields come from separate capability lookups; without the capability, a fresh
		// PlayerVariables supplies them.
		return ((((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry)
				/ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegryMax)) * 100 >= 76.90);
	}
}
