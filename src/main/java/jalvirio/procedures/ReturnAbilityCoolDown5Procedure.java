/*
 * Returns true when slot 5's cooldown value is above zero. It reads abilitycooldown12 when
 * PresetSwich is set and abilitycooldown5 otherwise.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnAbilityCoolDown5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An entity without the capability is read through a fresh PlayerVariables instead.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown12 > 0) {
				return true;
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown5 > 0) {
				return true;
			}
		}
		return false;
	}
}
