/*
 * True only while the entity's Menu field equals "CE" and CEMasteryXp is at least 19. Sibling
 * procedures use 38, 57, 75 and 93 as their thresholds.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCEMastery1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each operand re-reads the capability; with no capability, the fresh default's fields
		// decide the outcome.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE"))
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp >= 19)) {
			return true;
		}
		return false;
	}
}
