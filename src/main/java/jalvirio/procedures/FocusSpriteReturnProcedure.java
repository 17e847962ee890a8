/*
 * Maps Output in the player variables capability to a sprite index from 0 to 9, equal to (100 -
 * Output) / 10 for the ten multiples of 10 from 10 to 100. For example, Output 70 gives 3. A null
 * entity gives 0. Each branch reads the capability again, and an absent capability reads a fresh
 * default PlayerVariables.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class FocusSpriteReturnProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Matches are exact doubles, so a value such as 95 or 100.5 skips every branch.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 100) {
			return 0;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 90) {
			return 1;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 80) {
			return 2;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 70) {
			return 3;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 60) {
			return 4;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 50) {
			return 5;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 40) {
			return 6;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 30) {
			return 7;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 20) {
			return 8;
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output == 10) {
			return 9;
		}
		// Any Output outside the ten listed values, such as 0, 95 or 110, lands here and shows the
		// same index as Output 10.
		return 9;
	}
}
