/*
 * Returns true when AbilityChantFlow7, or AbilityChantFlow14 if PresetSwich is set, equals 1, 3 or
 * 4, and only while Focus is at least 1. Each field read fetches the player variables capability
 * again and falls back to a fresh PlayerVariables when the entity lacks it.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityChant7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Focus gates everything: below 1, the method returns false whatever the chant values
		// hold.
		if (1 <= (entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Focus) {
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
				// The value 2 is not in the accepted set, so Focus 1 with AbilityChantFlow7 at 2
				// returns false, while 4 returns true.
				if (1 == (entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow7
						|| 3 == (entity
										.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow7
						|| (4 == (entity
								.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow7)) {
					return true;
				}
			} else {
				// PresetSwich moves the same 1, 3 or 4 test onto slot 14, which is seven above
				// slot 7.
				if (1 == (entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow14
						|| 3 == (entity
										.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow14
						|| (4 == (entity
								.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow14)) {
					return true;
				}
			}
		}
		return false;
	}
}
