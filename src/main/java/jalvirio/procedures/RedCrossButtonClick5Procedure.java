/*
 * Clears slot 5 once its cooldown has run out, and PresetSwich picks which set of fields that
 * means. With PresetSwich true it checks abilitycooldown12 and zeroes AbilityNum12 and
 * AbilityChantFlow12, a shift of seven. Otherwise it uses abilitycooldown5, AbilityNum5 and
 * AbilityChantFlow5. Reads fall back to a fresh default PlayerVariables when the capability is
 * absent, but writes go through ifPresent, so nothing is changed then. Each write syncs
 * separately, so one clear sends two syncs.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick5Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			// The slot is cleared only at a cooldown of 0 or less; any positive remainder leaves
			// both fields untouched.
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown12) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum12 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow12 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown5) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
