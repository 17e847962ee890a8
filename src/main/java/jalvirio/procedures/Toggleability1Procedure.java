/*
 * Reports whether ability slot 1 counts as toggled, choosing between two flag sets by PresetSwich.
 * When PresetSwich is true the answer is toggledability8, otherwise toggledability1. A null entity
 * returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Toggleability1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, PresetSwich true with toggledability8 false returns false even when
		// toggledability1 is true. Without the capability, a fresh PlayerVariables's defaults
		// decide.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability8 == true) {
				return true;
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability1 == true) {
				return true;
			}
		}
		return false;
	}
}
