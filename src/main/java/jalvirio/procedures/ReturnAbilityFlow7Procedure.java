/*
 * Decides whether a Flow chant ability counts as ready for the entity by reading its
 * player-variables capability, falling back to a fresh PlayerVariables when it is absent. With
 * Flow off it always returns false; otherwise PresetSwich picks which counter is tested.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityFlow7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Flow)) {
			// With PresetSwich false only AbilityChantFlow7 matters: 1 gives false, while 2 or 4
			// give true.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == false) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow7 == 2
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow7 >= 3) {
					return true;
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow14 == 2
					|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow14 >= 3) {
				return true;
			}
		}
		return false;
	}
}
