/*
 * Reports whether ability slot 7 counts as toggled, choosing between two flag sets by PresetSwich.
 * When PresetSwich is true the answer is toggledability14, otherwise toggledability7. A null
 * entity returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Toggleability7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Slot N reads toggledabilityN, or toggledability(N+7) under PresetSwich; here 7 and 14.
		// Without the capability, a fresh PlayerVariables's defaults decide.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability14 == true) {
				return true;
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability7 == true) {
				return true;
			}
		}
		return false;
	}
}
