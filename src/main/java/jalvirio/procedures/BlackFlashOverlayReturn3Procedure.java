/*
 * Reports whether the third black flash overlay screen applies: BlackFlashBool must be set and
 * BlackFlashScreenNum must equal 3. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class BlackFlashOverlayReturn3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each field comes from its own capability lookup; without the capability, a fresh
		// PlayerVariables supplies its defaults.
		return (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashBool)
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashScreenNum == 3));
	}
}
