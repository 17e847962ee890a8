/*
 * Returns the entity's GuideBookPage from its player-variables capability. A null entity gives 0,
 * and a missing capability gives a fresh default's page.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnBookNumberProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).GuideBookPage;
	}
}
