/*
 * Resets an entity's domain clash state when the mini-game starts: the slider goes to -64, the
 * green box to a random value from -64 to 62, the score to 1, and DomainSliderOneRotation is
 * cleared. Each value is set and synced separately, giving four syncs, and an entity without the
 * capability is left unchanged.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class DomainClashMiniGameEffectStartedappliedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = -64.0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DomainClashSliderValue = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = Mth.m_216271_(RandomSource.m_216327_(), -64, 62);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DomainClashGreenBoxValue = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The score starts at 1, so the first hit brings it to 2 or 3.
			double _setval = 1.0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DomainClashScore = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DomainSliderOneRotation = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
