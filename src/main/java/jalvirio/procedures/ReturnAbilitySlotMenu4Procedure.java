/*
 * Returns the entity's MenuAbilitySlotId4 as a double from its player-variables capability. A null
 * entity gives 0, and a missing capability gives a fresh default's value.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilitySlotMenu4Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).MenuAbilitySlotId4;
	}
}
