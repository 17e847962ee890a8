/*
 * Binds the menu's pending pick, AbilityToBind together with AbilityToBindChantFlow, into slot 2
 * or slot 9, choosing by PresetSwich. Values are read through orElse and written through
 * ifPresent, so without the capability nothing is stored. Each of the two writes syncs on its own.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Puts the ability picked in the menu into slot 2, or slot 9 when PresetSwich is on, but only
 * when an ability is picked and that slot's cooldown has run out.
 */
public class AbilitySlotButtonClick2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A pick of exactly 0 returns before any slot or cooldown is read. Any other value passes,
		// fractions and negatives included.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToBind == 0)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich) {
			// The test is 0 >= cooldown, so a cooldown of exactly 0 or below allows the bind. A
			// cooldown of 0.5 still blocks it, and the click then changes nothing and reports
			// nothing.
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown9) {
				{
					// Example: AbilityToBind 3 and AbilityToBindChantFlow 1 with abilitycooldown9
					// at 0 leave AbilityNum9 at 3 and AbilityChantFlow9 at 1. Whatever slot 9 held
					// before is overwritten.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToBind;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum9 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The chant flow is copied right after the ability number, so the slot keeps
					// the pair from the same pick.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToBindChantFlow;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow9 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// With the first preset, slot 2 follows the same rule against abilitycooldown2.
			// Example: abilitycooldown2 at 0 binds even while abilitycooldown9 is still running.
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown2) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToBind;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityNum2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToBindChantFlow;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityChantFlow2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
