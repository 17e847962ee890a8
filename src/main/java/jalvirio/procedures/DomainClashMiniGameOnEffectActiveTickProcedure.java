/*
 * Moves DomainClashSliderValue in the player variables capability back and forth between -64 and
 * 60 in steps of 4 on each call, with DomainSliderOneRotation holding the direction. The bounds
 * are checked before the step, so the call that reaches a bound sets the flag, and the next call
 * already steps the other way. Each call also reapplies a short mob effect to living entities.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DomainClashMiniGameOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Bounds are matched by exact equality, so the value has to stay on the grid of multiples
		// of 4. For example, going up from 0 it reaches 60 after 15 calls, and going down from 60
		// it reaches -64 after 31 calls.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue == -64.0) {
			{
				boolean _setval = (false);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DomainSliderOneRotation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue == 60.0) {
			{
				boolean _setval = (true);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DomainSliderOneRotation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// True steps the value down by 4 and false steps it up. If the capability is absent, reads
		// use a fresh default PlayerVariables and the ifPresent writes do nothing.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainSliderOneRotation) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue - 4;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DomainClashSliderValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue + 4;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DomainClashSliderValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		{
			// Duration 10 and amplifier 2, with both boolean flags false; reapplying it on every
			// call keeps it from running out while calls continue.
			final int _sfl = 10;
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, _sfl, 2, (false), (false)));
		}
	}
}
