/*
 * True only while the entity's Menu field equals "CE" and CEMasteryXp reaches 93. For example, 92
 * gives false and 93 gives true; a null entity also gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCEMastery5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE"))
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp >= 93)) {
			return true;
		}
		return false;
	}
}
