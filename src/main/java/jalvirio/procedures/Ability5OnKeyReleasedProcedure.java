/*
 * When the ability-5 key is released in combat mode with holdability5 set, clears holdability5 and
 * the shared holdability flag and sets AbilityToCast to 0, syncing after each write. A release
 * whose press was rejected finds holdability5 false and leaves another ability's hold untouched.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Ability5OnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the capability is absent, reads fall back to a fresh PlayerVariables and its
		// defaults, and the ifPresent writes below do nothing.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).CombatMode
				== true
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).holdability5 == true) {
			{
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.holdability5 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.holdability = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// A value of 0 marks that no ability is queued to cast.
				double _setval = (double) 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.AbilityToCast = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
