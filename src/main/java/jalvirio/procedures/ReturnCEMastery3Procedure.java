/*
 * True only while the entity's Menu field equals "CE" and CEMasteryXp reaches 57. For example, 56
 * gives false and 57 gives true; a null entity also gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCEMastery3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE"))
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp >= 57)) {
			return true;
		}
		return false;
	}
}
