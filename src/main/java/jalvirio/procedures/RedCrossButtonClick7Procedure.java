/*
 * Clears slot 7 once its cooldown has run out, and PresetSwich picks which set of fields that
 * means. With PresetSwich true it checks abilitycooldown14 and zeroes AbilityNum14 and
 * AbilityChantFlow14, a shift of seven. Otherwise it uses abilitycooldown7, AbilityNum7 and
 * AbilityChantFlow7. Reads fall back to a fresh default PlayerVariables when the capability is
 * absent, but writes go through ifPresent, so nothing is changed then. Each write syncs
 * separately, so one clear sends two syncs.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick7Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			// A cooldown of 0 or below counts as ready; anything above 0 makes the call a no-op.
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown14) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum14 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow14 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown7) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
