/*
 * Formats the third slot's cooldown from the entity's player-variables capability as padded
 * whole-number text. PresetSwich set reads abilitycooldown10, and PresetSwich clear reads
 * abilitycooldown3. A value of zero or less, or a null entity, returns an empty string instead of
 * digits. Each field access repeats the capability lookup, and a new PlayerVariables is used when
 * the capability is absent.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownNum3Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Switching PresetSwich changes which stored cooldown is shown without changing the
		// formatting that follows.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown10 > 0) {
				// The length test runs on the already-formatted text, so padding applies to any
				// value that rounds to one digit. For example, 9.4 rounds to "9" and shows "09",
				// while 9.6 rounds to "10" and stays "10". Three-digit values are not cut down.
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown10).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown10)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown10);
			} else {
				return "";
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown3 > 0) {
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown3).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown3)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown3);
			} else {
				return "";
			}
		}
	}
}
