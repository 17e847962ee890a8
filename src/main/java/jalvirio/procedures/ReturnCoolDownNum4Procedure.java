/*
 * Derives the text for the fourth slot's cooldown from the entity's player-variables capability.
 * With PresetSwich true it reads abilitycooldown11, and with it false it reads abilitycooldown4. A
 * positive value is rounded and padded to at least two digits. Anything else, including a null
 * entity, gives an empty string. A new PlayerVariables stands in whenever the capability lookup
 * finds nothing.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownNum4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// This check chooses between the preset-specific field and the base field for slot four.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown11 > 0) {
				// "##" formatting prints the integer part after half-even rounding and no
				// separators. A result of length one is prefixed with "0": 5 gives "05", 20 gives
				// "20" and 0.4 gives "00". A result of 100 or more stays at three digits.
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown11).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown11)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown11);
			} else {
				return "";
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown4 > 0) {
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown4).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown4)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown4);
			} else {
				return "";
			}
		}
	}
}
