/*
 * Reports whether GuideBookPage is above zero, so page 0 gives false and page 1 gives true. A null
 * entity also returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnBookPage0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).GuideBookPage > 0) {
			return true;
		}
		return false;
	}
}
