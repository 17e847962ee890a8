/*
 * Returns the displayed cooldown for the second ability slot, read from the entity's
 * player-variables capability. When PresetSwich is true the value comes from abilitycooldown9,
 * otherwise from abilitycooldown2. Only a positive value becomes text; all other cases, and a null
 * entity, give an empty string. A missing capability is replaced by a new PlayerVariables at each
 * lookup.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnCoolDownNum2Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The true branch serves the alternate preset fields, and the false branch serves the base
		// field for this slot.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown9 > 0) {
				// The value is formatted with "##", which rounds half-even to a whole number
				// without grouping. If that yields a single character, a "0" is put in front: 3
				// gives "03", 45 gives "45" and 0.2 gives "00".
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown9).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown9)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown9);
			} else {
				return "";
			}
		} else {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown2 > 0) {
				return (new DecimalFormat("##"))
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown2).length() == 1
										? "0" + (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown2)
										: (new DecimalFormat("##"))
												.format((entity
														.getCapability(
																JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown2);
			} else {
				return "";
			}
		}
	}
}
