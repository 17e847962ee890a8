/*
 * Clears slot 6 once its cooldown has run out, and PresetSwich picks which set of fields that
 * means. With PresetSwich true it checks abilitycooldown13 and zeroes AbilityNum13 and
 * AbilityChantFlow13, a shift of seven. Otherwise it uses abilitycooldown6, AbilityNum6 and
 * AbilityChantFlow6. Reads fall back to a fresh default PlayerVariables when the capability is
 * absent, but writes go through ifPresent, so nothing is changed then. Each write syncs
 * separately, so one clear sends two syncs.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RedCrossButtonClick6Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			// Ready means a cooldown of 0 or below; a negative cooldown also passes this test.
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown13) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum13 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow13 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			if ((0) >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown6) {
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
