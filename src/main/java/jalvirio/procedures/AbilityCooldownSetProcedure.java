/*
 * Writes a given cooldown value into whichever of the fourteen numbered cooldown fields matches
 * the entity's AbilityNumHeld, then syncs the player variables. The choice is split over two
 * if-else chains, one for slots 1 to 7 and one for slots 8 to 14. AbilityNumHeld holds a single
 * value, so at most one branch across both chains runs. Callers such as BarrageEndProcedure use it
 * to set the cooldown of the ability currently held.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class AbilityCooldownSetProcedure {
	public static void execute(Entity entity, double value) {
		// A null entity returns before any capability lookup, so nothing is written or synced.
		if (entity == null)
			return;
		// AbilityNumHeld is read again from the capability for every comparison. When the
		// capability is missing, orElse supplies a fresh PlayerVariables only for that read, and
		// the later ifPresent writes nothing. Values outside 1 to 14, or values that are not whole
		// numbers such as 2.5, match no branch and leave every cooldown unchanged.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 1) {
			{
				// The parameter is copied to a local for the lambda. Every branch follows the same
				// pattern: it sets one field, then calls syncPlayerVariables right after the write
				// so the sync carries the new value.
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 2) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 3) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 4) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 5) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 6) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 7) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// This if starts a second chain rather than continuing the first, so it is still tested
		// after a slot 1 to 7 write. The branches write only cooldown fields, so it cannot match
		// again. Example: an AbilityNumHeld of 9 fails all seven earlier tests, fails the test for
		// 8 here, and writes abilitycooldown9.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 8) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 9) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 10) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown10 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 11) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown11 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 12) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown12 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 13) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilitycooldown13 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNumHeld == 14) {
			{
				double _setval = value;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Slot 14 is the highest one handled. An AbilityNumHeld of 15 or more reaches
					// the end of the method with no write and no sync.
					capability.abilitycooldown14 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
