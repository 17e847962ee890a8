/*
 * Returns ability slot 5 as a double for the entity, or slot 12 instead when its PresetSwich flag
 * is set; a null entity yields 0.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbility5Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// If the capability is absent, orElse falls back to a newly built PlayerVariables, so that
		// object's defaults decide both the flag and the slot read.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum12;
		} else {
			return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum5;
		}
	}
}
