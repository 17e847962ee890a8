/*
 * Reports whether the player's xp, taken as a percentage of xpMaxLevel, has reached 19.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnXpPercentage1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Division happens before the multiplication by 100, and the result is then compared
		// against 19 inclusive.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xp
				/ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel * 100 >= 19;
	}
}
