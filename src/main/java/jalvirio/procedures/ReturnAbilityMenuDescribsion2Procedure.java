/*
 * Returns the entity's AbilityMenuDescribsion2 text from its player-variables capability. A null
 * entity gives "", and a missing capability gives a fresh default's value.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityMenuDescribsion2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityMenuDescribsion2;
	}
}
