/*
 * Switches an entity's ability menu to the melee page and fills six ability slots from the
 * StrengthMastery stored in its player-variables capability. The tier thresholds are 10, 20, 35,
 * 50, 75 and 90. A tier at or above its threshold gets its own slot id (8 through 13), its display
 * name and a GuiAbilityFlowChant value. A tier below its threshold shows slot id 7 and its name
 * followed by the mastery it needs. Each field write has its own ifPresent and syncPlayerVariables
 * call, so the entity is synced once per assignment, not once per execute. For example, mastery 40
 * unlocks the first three tiers and leaves the last three locked.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class GoToMeleeProcedure {
	/**
	 * Takes any entity, but only one carrying the capability receives writes. Without it, every
	 * ifPresent block is skipped and execute changes nothing.
	 */
	public static void execute(Entity entity) {
		// A null entity would fail on the first getCapability call, so it returns before any write
		// or sync.
		if (entity == null)
			return;
		// The menu is set to the melee page before the slots are filled, so the first sync already
		// carries the new page.
		final String _setval = "Melee";
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Menu = _setval;
			capability.syncPlayerVariables(entity);
		});
		// Slot 1 starts at 7 because the locked branch of the first tier never writes
		// MenuAbilitySlotId1. Only mastery of 10 or more replaces it, with 8.
		final double _setval1 = 7;
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.MenuAbilitySlotId1 = _setval1;
			capability.syncPlayerVariables(entity);
		});
		// Each tier re-reads the capability, falling back to a fresh PlayerVariables when it is
		// absent. Nothing here writes StrengthMastery, so all six checks compare the same value.
		// For example, mastery 10 passes this check and fails the 20 check.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 10) {
			final double _setval2 = 8;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId1 = _setval2;
				capability.syncPlayerVariables(entity);
			});
			final String _setval3 = "\u00A74Heavy Blow";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion1 = _setval3;
				capability.syncPlayerVariables(entity);
			});
			// Unlocked tiers set GuiAbilityFlowChant to 1 for the first, third and fourth
			// abilities and to 0 for the second, fifth and sixth.
			final double _setval4 = 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant1 = _setval4;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// This branch writes MenuAbilitySlotId2, not slot 1. The next tier's check then always
			// overwrites slot 2 with 9 or 7, so the only lasting effect here is the description
			// below.
			final double _setval5 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId2 = _setval5;
				capability.syncPlayerVariables(entity);
			});
			final String _setval6 = "\u00A74Heavy Blow\u00A7r | Requires Mastery 10!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion1 = _setval6;
				capability.syncPlayerVariables(entity);
			});
		}
		// Tiers are tested independently and not nested, so each slot's state depends only on its
		// own threshold. For example, mastery 25 unlocks this tier and the previous one.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 20) {
			final double _setval7 = 9;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId2 = _setval7;
				capability.syncPlayerVariables(entity);
			});
			final String _setval8 = "\u00A76Barrage";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion2 = _setval8;
				capability.syncPlayerVariables(entity);
			});
			final double _setval9 = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant2 = _setval9;
				capability.syncPlayerVariables(entity);
			});
		} else {
			final double _setval10 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId2 = _setval10;
				capability.syncPlayerVariables(entity);
			});
			final String _setval11 = "\u00A76Barrage\u00A7r | Requires Mastery 20!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion2 = _setval11;
				capability.syncPlayerVariables(entity);
			});
		}
		// Mastery 35 exactly counts as unlocked, because the test is >=.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 35) {
			final double _setval12 = 10;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId3 = _setval12;
				capability.syncPlayerVariables(entity);
			});
			final String _setval13 = "\u00A7aUppercut";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion3 = _setval13;
				capability.syncPlayerVariables(entity);
			});
			final double _setval14 = 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant3 = _setval14;
				capability.syncPlayerVariables(entity);
			});
		} else {
			final double _setval15 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId3 = _setval15;
				capability.syncPlayerVariables(entity);
			});
			final String _setval16 = "\u00A7aUppercut\u00A7r | Requires Mastery 35!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion3 = _setval16;
				capability.syncPlayerVariables(entity);
			});
		}
		// Below 50, slot 4 keeps 7 and a description naming the 50 requirement.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 50) {
			final double _setval17 = 11;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId4 = _setval17;
				capability.syncPlayerVariables(entity);
			});
			final String _setval18 = "\u00A75Follow Up Punch";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion4 = _setval18;
				capability.syncPlayerVariables(entity);
			});
			final double _setval19 = 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant4 = _setval19;
				capability.syncPlayerVariables(entity);
			});
		} else {
			final double _setval20 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId4 = _setval20;
				capability.syncPlayerVariables(entity);
			});
			final String _setval21 = "\u00A75Follow Up Punch\u00A7r | Requires Mastery 50!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion4 = _setval21;
				capability.syncPlayerVariables(entity);
			});
		}
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 75) {
			final double _setval22 = 12;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId5 = _setval22;
				capability.syncPlayerVariables(entity);
			});
			final String _setval23 = "Grab";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion5 = _setval23;
				capability.syncPlayerVariables(entity);
			});
			final double _setval24 = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant5 = _setval24;
				capability.syncPlayerVariables(entity);
			});
		} else {
			final double _setval25 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId5 = _setval25;
				capability.syncPlayerVariables(entity);
			});
			final String _setval26 = "Grab\u00A7r | Requires Mastery 75!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion5 = _setval26;
				capability.syncPlayerVariables(entity);
			});
		}
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))).StrengthMastery >= 90) {
			// Here the description is written before the slot id, the reverse of the other tiers.
			// Only the intermediate syncs differ. The final state is the same either way.
			final String _setval27 = "\u00A7bDivergent Fist";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion6 = _setval27;
				capability.syncPlayerVariables(entity);
			});
			final double _setval28 = 13;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId6 = _setval28;
				capability.syncPlayerVariables(entity);
			});
			final double _setval29 = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuiAbilityFlowChant6 = _setval29;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// The last locked slot also uses 7, matching every other locked slot and the slot-1
			// default.
			final double _setval30 = 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId6 = _setval30;
				capability.syncPlayerVariables(entity);
			});
			final String _setval31 = "\u00A7bDivergent Fist\u00A7r | Requires Mastery 90!";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.AbilityMenuDescribsion6 = _setval31;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
