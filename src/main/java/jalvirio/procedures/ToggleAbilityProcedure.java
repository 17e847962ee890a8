/*
 * For the caster's player capability, flips each toggledabilityN flag whose AbilityNumN slot
 * equals the given id, across fourteen slot pairs. The fourteen checks are separate if-blocks with
 * no else. An id held in several slots flips each of them, and an id held in none changes nothing.
 * Each flip negates the current value rather than setting one, so a second call with the same id
 * restores the earlier state. The highlight therefore stays in step only if the calls are paired
 * with the ability's changes. Every changed flag is synced on its own.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Flips the HUD highlight of every slot (both presets) that holds the given ability id. Callers
 * call it once per change of the ability's own on/off flag, so the highlight follows that flag.
 */
public class ToggleAbilityProcedure {
	/**
	 * abilityId is compared with == against the stored double slot values, so it must match
	 * exactly; an id of 3.0 matches a slot holding 3.
	 */
	public static void execute(Entity entity, double abilityId) {
		if (entity == null)
			return;
		// Reading through orElse with a fresh PlayerVariables avoids a null test on entities
		// without the capability. The write that follows goes through ifPresent and is skipped for
		// them, so such an entity is left unchanged.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum1 == abilityId) {
			// The negated value is computed before the lambda, from the flag as it stands now; the
			// write and the sync both happen inside ifPresent.
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability1 = _setval;
				// Synced per slot, so an id found in three slots leads to three
				// syncPlayerVariables calls in one run.
				capability.syncPlayerVariables(entity);
			});
		}
		// Checked after slot 1 has already been written, with no else, so a duplicate of the id
		// here flips this slot too.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum2 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability2;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum3 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability3;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability3 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum4 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability4;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Slots 5 to 14 repeat the same steps: compare AbilityNumN, negate toggledabilityN, write
		// and sync. Adding a slot needs both fields on PlayerVariables and its own block here.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum5 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability5;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability5 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum6 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability6;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability6 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum7 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability7 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// A match in slot 8 flips only toggledability8; a slot's flag is never read or changed
		// when its AbilityNum differs.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum8 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability8;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum9 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability9;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum10 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability10;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability10 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// If slots 4 and 11 both hold the id, with flags true and false, one call leaves them
		// false and true: each is negated on its own, not set to a shared value.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum11 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability11;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability11 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum12 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability12;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability12 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum13 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability13;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability13 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Last of the fourteen checks. After it the method returns nothing, so callers cannot tell
		// whether any slot matched.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum14 == abilityId) {
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).toggledability14;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.toggledability14 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
