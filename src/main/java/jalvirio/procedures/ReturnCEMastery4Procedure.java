/*
 * True only while the entity's Menu field equals "CE" and CEMasteryXp reaches 75. For example, 74
 * gives false and 75 gives true; a null entity also gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCEMastery4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE"))
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp >= 75)) {
			return true;
		}
		return false;
	}
}
