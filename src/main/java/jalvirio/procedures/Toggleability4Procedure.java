/*
 * Reports whether ability slot 4 counts as toggled, choosing between two flag sets by PresetSwich.
 * When PresetSwich is true the answer is toggledability11, otherwise toggledability4. A null
 * entity returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Toggleability4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// For example, PresetSwich true with toggledability11 true returns true even when
		// toggledability4 is false. Without the capability, a fresh PlayerVariables's defaults
		// decide.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability11 == true) {
				return true;
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).toggledability4 == true) {
				return true;
			}
		}
		return false;
	}
}
