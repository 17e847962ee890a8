/*
 * Reports whether the entity's ChantNum lies between 14 and 19; a null entity yields false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnIfChantingRedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Both bounds are inclusive. The range starts just above the 7 to 13 range checked by
		// ReturnIfChantingProcedure.
		if (14.0 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum <= 19.0) {
			return true;
		}
		return false;
	}
}
