/*
 * When the ability-6 key is released in combat mode with holdability6 set, clears holdability6 and
 * the shared holdability flag and sets AbilityToCast to 0, syncing each write. If the press was
 * refused, holdability6 is still false, so the release changes nothing and leaves other holds
 * intact.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Ability6OnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing capability makes these reads use default PlayerVariables values, and the
		// writes below are then skipped.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).CombatMode
				== true
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).holdability6 == true) {
			{
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.holdability6 = _setval;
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
				// Resetting to 0 leaves no ability selected after the hold ends.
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
