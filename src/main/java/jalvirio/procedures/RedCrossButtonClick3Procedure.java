/*
 * Resets one ability slot once its cooldown has run out, picking the slot from PresetSwich: slot
 * 10 when true, slot 3 when false. A null entity, or a slot whose cooldown is above zero, is left
 * unchanged.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With PresetSwich true the button acts on slot 10. Otherwise the else branch acts on slot
		// 3.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			// A cooldown of 0 or less counts as ready. A cooldown of 5, for example, skips both
			// resets.
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown10) {
				{
					double _setval = 0;
					// AbilityNum10 and AbilityChantFlow10 are each zeroed and synced separately,
					// and ifPresent does nothing when the capability is missing.
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum10 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow10 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown3) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
