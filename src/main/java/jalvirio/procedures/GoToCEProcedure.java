/*
 * Fills a six-slot ability menu on a player entity's capability record, picking each slot's
 * content by the entity's CEMastery value. First the menu is marked "CE". Then tiers 1 to 6 are
 * checked in turn against thresholds of 30, 40, 55, 65, 80 and 95. Tier 4 also needs RCTUnlocked
 * to be true. Each check reads the capability again, and every single field write is followed by
 * its own syncPlayerVariables call.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class GoToCEProcedure {
	/**
	 * Returns nothing; its only effect is the set of field writes and syncs on the entity's
	 * PlayerVariables capability.
	 */
	public static void execute(Entity entity) {
		// A null entity exits before any field is written, so the menu keeps whatever values it
		// had.
		if (entity == null)
			return;
		{
			// The menu name is written before any tier check; none of the later writes depend on
			// it.
			String _setval = "CE";
			// ifPresent skips the write and the sync when the entity has no such capability, so
			// entities without it are left unchanged.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Menu = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// When the capability is absent, orElse reads CEMastery from a fresh default
		// PlayerVariables instead. The writes inside ifPresent still do nothing in that case.
		// Thresholds use >=, so a mastery of exactly 30 unlocks this slot.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 30) {
			{
				// Unlocked slots get an id from 14 to 19, one for each tier. Locked slots all
				// share the id 7.
				double _setval = 14;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A73Simple Domain";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The GuiAbilityFlowChant value is reset to 0 only when a slot is unlocked. The
				// locked branch leaves the old value in place.
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Locked branch: mastery below 30 puts the shared id 7 in slot 1.
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A73Simple Domain\u00A7r | Requires Mastery 30!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Each tier is tested on its own, with no else-if chain. For example, a CEMastery of 50
		// unlocks slots 1 and 2 (ids 14 and 15) and leaves slots 3 to 6 at id 7.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 40) {
			{
				double _setval = 15;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A75Chant";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A75Chant\u00A7r | Requires Mastery 40!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Between 55 and 64 inclusive, slots 1 to 3 are unlocked and slot 4 is not, because slot 4
		// also needs RCTUnlocked.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 55) {
			{
				double _setval = 16;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A74Black Flash";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A74Black Flash\u00A7r | Requires Mastery 55!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Both conditions must hold. For example, a CEMastery of 70 with RCTUnlocked false takes
		// the else branch, and slot 4 gets id 7.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 65
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTUnlocked == true) {
			{
				double _setval = 17;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7aReverse Curse Technique";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7aReverse Curse Technique\u00A7r | Requires Mastery 65 And \u00A7k543534543\u00A7r!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The tier writes touch only menu fields, never CEMastery or RCTUnlocked. Re-reading the
		// capability at each check therefore sees the same values for the whole call.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 80) {
			{
				double _setval = 18;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7bFlow";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7bFlow\u00A7r | Requires Mastery 80!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// In this tier the description is written before the slot id, unlike the other tiers.
		// Since each field is synced on its own, the order only changes the order of the sync
		// calls.
		if ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery >= 95) {
			{
				String _setval = "\u00A79Curse Energy Reinforcement\u00A7r";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 19;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Below 95, slot 6 is locked like the others. Its GuiAbilityFlowChant6 value is
				// also left as it was.
				double _setval = 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A79Curse Energy Reinforcement\u00A7r | Requires Mastery 95!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
