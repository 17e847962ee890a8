/*
 * Turns one cooldown from the entity's player-variables capability into two-digit text.
 * PresetSwich picks abilitycooldown8 when true and abilitycooldown1 when false. A value above zero
 * is printed, while zero, a negative value or a null entity gives an empty string. Every read
 * fetches the capability again and falls back to a new PlayerVariables when it is absent.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownNum1Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The flag decides which of the two cooldown fields the rest of the method reads.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8 > 0) {
				// DecimalFormat "##" drops any fraction, rounding half-even, and adds no grouping.
				// A one-character result gets a leading zero, so 7 becomes "07" and 12 stays "12".
				// 150 stays "150", and a fraction such as 0.3 passes the test above but prints
				// "00".
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8);
			} else {
				return "";
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1 > 0) {
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1);
			} else {
				return "";
			}
		}
	}
}
