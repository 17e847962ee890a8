/*
 * Fills the weapon page of the ability menu in the entity's capability data from its WeaponMastery
 * value. It sets Menu to "Weapon", then checks six mastery thresholds (10, 20, 35, 50, 75, 90) one
 * after another. These checks are separate ifs, not an else-if chain, so every tier is rewritten
 * on each call. An unlocked tier gets its own slot id, a plain ability name and a
 * GuiAbilityFlowChant value; a locked tier gets slot id 7 and the name with a "Requires Mastery
 * N!" suffix. Each field write calls syncPlayerVariables on its own, so one call syncs once per
 * field written.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class GoToWeaponProcedure {
	/**
	 * A null entity is ignored. If the entity lacks the capability, every ifPresent write below is
	 * skipped, so the call changes nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Marks which menu page is open; the remaining writes fill that page's slots and
			// descriptions.
			String _setval = "Weapon";
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Menu = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Slot 1 starts at 7 and is overwritten with 20 below only when mastery is at least
			// 10, so a player under 10 keeps 7 here.
			double _setval = (double) 7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Mastery is re-read for each tier through orElse with a fresh PlayerVariables, which is
		// used only when the capability is missing; in that case the writes in both branches are
		// skipped anyway. Example: WeaponMastery 40 passes the 10, 20 and 35 checks, so slots 1 to
		// 3 get ids 20, 21 and 22, while slots 4 to 6 get 7 and the locked descriptions for 50, 75
		// and 90.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 10) {
			{
				double _setval = (double) 20;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7cHeavy Slice";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// The flow chant value is 1 for the tiers at 10 and 50 and 0 for the others;
					// locked tiers never write it, so it keeps whatever an earlier call left
					// there.
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Slot 1 already holds 7 from the default above; this branch writes 7 to
				// MenuAbilitySlotId2, which the mastery-20 check below overwrites in both of its
				// branches.
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// §r resets formatting after the ability name, so the requirement suffix is not
				// styled like the name.
				String _setval = "\u00A7cHeavy Slice\u00A7r | Requires Mastery 10!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Comparisons use >=, so mastery exactly 20 unlocks this tier while 19 gets the locked
		// slot id and text.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 20) {
			{
				double _setval = (double) 21;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A77Slice Barrage";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A77Slice Barrage\u00A7r | Requires Mastery 20!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Same pattern for slot 3 at threshold 35, with slot id 22 when unlocked.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 35) {
			{
				double _setval = (double) 22;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7eSword Dash";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7eSword Dash\u00A7r | Requires Mastery 35!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Slot 4 at threshold 50; this tier and the first are the only ones that set their flow
		// chant value to 1.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 50) {
			{
				double _setval = (double) 23;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A77Sword Spin";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A77Sword Spin\u00A7r | Requires Mastery 50!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Slot 5 at threshold 75, with slot id 24 when unlocked.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 75) {
			{
				double _setval = (double) 24;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7eParry";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A7eParry\u00A7r | Requires Mastery 75!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery >= 90) {
			{
				// In this last tier the description is written before the slot id, the reverse of
				// the earlier tiers; since each write syncs separately, the order only changes
				// which intermediate state gets synced.
				String _setval = "\u00A76Ground Slam";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 25;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (double) 7;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "\u00A76Ground Slam\u00A7r | Requires Mastery 90!";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
