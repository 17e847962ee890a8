/*
 * Returns true when AbilityChantFlow2, or AbilityChantFlow9 if PresetSwich is set, equals 2 or is
 * at least 3, and only while Flow is true. Each read fetches the capability anew and substitutes a
 * fresh PlayerVariables when the entity has none.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityFlow2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With Flow false the result is false, regardless of the slot values.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
				// A value of 2 or any value at least 3 passes. For example, 1 returns false and 4
				// returns true.
				if (2 == (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow2
						|| 3 <= (entity
								.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow2) {
					return true;
				}
			} else {
				if (2 == (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow9
						|| 3 <= (entity
								.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow9) {
					return true;
				}
			}
		}
		return false;
	}
}
