/*
 * Reports true only when MaximumOutput is set and the active preset's first ability slot has chant
 * flow 3, 4 or 5. PresetSwich chooses the slot: false reads AbilityChantFlow1 and true reads
 * AbilityChantFlow8. A null entity, MaximumOutput off, or any other flow value yields false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnMaxiumOutput1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput) {
			// The first preset is active when PresetSwich is false. In that case AbilityChantFlow8
			// is never consulted.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow1 == 3) {
					return true;
				} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow1 == 4) {
					return true;
				} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow1 == 5) {
					return true;
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow8 == 3) {
				return true;
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow8 == 4) {
				return true;
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow8 == 5) {
				return true;
			}
		}
		// This is reached when no branch matched. Examples are flow 2 or 6, or MaximumOutput
		// false.
		return false;
	}
}
