/*
 * Reports true only when Focus is at least 1 and the selected chant flow holds 1, 3 or 4.
 * PresetSwich selects the flow: AbilityChantFlow6 when it is off, AbilityChantFlow13 when it is
 * on. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityChant6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// If Focus is below 1, neither preset branch runs and the method falls through to the
		// final false. Each field access fetches the capability again, with a new PlayerVariables
		// as the fallback when it is absent.
		if (1 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Focus) {
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
				// For example, Focus 2 with the switch on reads AbilityChantFlow13, so a value of
				// 4 there returns true whatever AbilityChantFlow6 holds.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 1
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 3
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 4) {
					return true;
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 1
					|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 3
					|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 4) {
				return true;
			}
		}
		// This is also reached when Focus passes but the selected flow is not 1, 3 or 4.
		return false;
	}
}
