/*
 * Resets the flash state: FlashBool goes to false and FlashHade to 0, and each write is synced
 * separately. This puts FlashOnEffectActiveTickProcedure back at the start of its rising phase,
 * because a false flag makes it add to FlashHade.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class FlashEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = (false);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.FlashBool = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (0);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.FlashHade = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
