/*
 * Returns true only while the player's BlackFlashBool flag is set and BlackFlashScreenNum equals
 * 5. A null entity returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class BlackFlashOverLayReturn5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, both values come from a fresh PlayerVariables, so the result
		// depends on its defaults.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashBool
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlackFlashScreenNum == 5;
	}
}
