/*
 * Clears slot 4 once its cooldown has run out, and PresetSwich picks which set of fields that
 * means. With PresetSwich true it checks abilitycooldown11 and zeroes AbilityNum11 and
 * AbilityChantFlow11, a shift of seven. Otherwise it uses abilitycooldown4, AbilityNum4 and
 * AbilityChantFlow4. Reads fall back to a fresh default PlayerVariables when the capability is
 * absent, but writes go through ifPresent, so nothing is changed then. Each write syncs
 * separately, so one clear sends two syncs.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			// A cooldown of 0 or below counts as ready; a remaining value such as 0.5 skips the
			// clear entirely.
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown11) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum11 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow11 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown4) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
