/*
 * Drives FlashHade through one rise and fall, using FlashBool as the phase flag. While the flag is
 * false, each call adds 0.3 and flips the flag once the value reaches 1. While the flag is true,
 * each call subtracts 0.05 and clamps the value at 0. Nothing here sets the flag back to false, so
 * a new rise depends on FlashEffectStartedappliedProcedure clearing it.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class FlashOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FlashBool) {
			{
				// From about 1.2, reaching 0 takes roughly 24 steps of 0.05, give or take one for
				// double rounding.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FlashHade - 0.05;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.FlashHade = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Snaps any small negative result left by rounding to exactly 0.
			if (0 >= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FlashHade) {
				{
					double _setval = (0);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.FlashHade = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				// From 0 the steps run 0.3, 0.6, about 0.9, then about 1.2, so the flag flips on
				// the fourth call with FlashHade a little above 1.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FlashHade + 0.3;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.FlashHade = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (1 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FlashHade) {
				{
					boolean _setval = (true);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.FlashBool = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
