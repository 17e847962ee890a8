/*
 * Returns the HollowPurpleAnim flag from the entity's player-variables capability, read from a new
 * PlayerVariables when absent. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnHollowPurpleAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).HollowPurpleAnim == true;
	}
}
