/*
 * Ends the hold on slot 1 when its key comes up. If combat mode is on and slot 1 was marked held,
 * it clears the slot flag and the shared hold flag and resets AbilityToCast to 0, syncing after
 * each write.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Ability1OnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// With combat mode off nothing is cleared, so flags set while it was on stay until a
		// release happens with it on. A release with holdability1 already false also leaves
		// AbilityToCast as it is.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).CombatMode
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).holdability1)) {
			{
				boolean _setval = (false);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.holdability1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (false);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.holdability = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (0);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityToCast = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
