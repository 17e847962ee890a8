/*
 * True only while the entity's Menu field equals "CE" and CEMasteryXp reaches 38. For example, 37
 * gives false and 38 gives true; a null entity also gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnCEMastery2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE"))
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp >= 38)) {
			return true;
		}
		return false;
	}
}
