/*
 * Reports whether the second black flash overlay screen applies: BlackFlashBool must be set and
 * BlackFlashScreenNum must equal 2. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class BlackFlashOverlayReturn2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing capability falls back to a fresh PlayerVariables, so its default fields decide
		// the result.
		return (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashBool)
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashScreenNum == 2));
	}
}
