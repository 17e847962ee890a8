/*
 * Reports whether ability slot 5 counts as toggled, choosing between two flag sets by PresetSwich.
 * When PresetSwich is true the answer is toggledability12, otherwise toggledability5. A null
 * entity returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Toggleability5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Slot N reads toggledabilityN, or toggledability(N+7) under PresetSwich; here 5 and 12.
		// Without the capability, a fresh PlayerVariables's defaults decide.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability12 == true) {
				return true;
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability5 == true) {
				return true;
			}
		}
		return false;
	}
}
