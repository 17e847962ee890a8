/*
 * Reports true only when the entity's Menu is "Innate" and InnateMasteryXp has reached 75. A null
 * entity yields false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnInnateMastery4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The threshold is inclusive, so XP 75 passes and XP 74 fails.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Innate")
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp >= 75) {
			return true;
		}
		return false;
	}
}
