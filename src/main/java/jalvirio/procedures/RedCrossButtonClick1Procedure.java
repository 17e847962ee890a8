/*
 * Resets one ability slot once its cooldown has run out, picking the slot from PresetSwich: slot 8
 * when true, slot 1 when false. A null entity, or a slot whose cooldown is above zero, is left
 * unchanged.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With PresetSwich true the button acts on slot 8. Otherwise the else branch acts on slot
		// 1.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			// A cooldown of 0 or less counts as ready. A cooldown of 5, for example, skips both
			// resets.
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8) {
				{
					double _setval = 0;
					// AbilityNum8 and AbilityChantFlow8 are each zeroed and synced separately, and
					// ifPresent does nothing when the capability is missing.
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum8 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow8 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
