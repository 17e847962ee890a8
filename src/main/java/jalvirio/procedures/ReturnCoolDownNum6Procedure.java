/*
 * Produces the sixth slot's cooldown text from the entity's player-variables capability. If
 * PresetSwich is true it uses abilitycooldown13, and if false it uses abilitycooldown6. The value
 * is printed only when it exceeds zero, rounded and padded to two digits. Otherwise, or for a null
 * entity, the method returns an empty string. A new PlayerVariables replaces an absent capability
 * on every lookup.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownNum6Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The slot reads a different stored cooldown depending on this flag, while the output
		// format stays the same.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown13 > 0) {
				// After "##" formatting with half-even rounding and no grouping, a one-character
				// string is padded with "0". For example, 1 becomes "01", 60 stays "60" and 0.5
				// rounds to "0", giving "00". Values of 100 and up print in full.
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown13).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown13)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown13);
			} else {
				return "";
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown6 > 0) {
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown6).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown6)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown6);
			} else {
				return "";
			}
		}
	}
}
