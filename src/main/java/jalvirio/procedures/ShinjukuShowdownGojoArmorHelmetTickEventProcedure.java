/*
 * On each call, gives a living entity a short MobEffects.f_216964_ effect unless it already has
 * MobEffects.f_19611_.
 */
package jalvirio.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShinjukuShowdownGojoArmorHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_))) {
			// Applied only when m_5776_ is false, lasting 5 ticks at amplifier 90 with both flags
			// false. It lapses soon after the calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 5, 90, false, false));
		}
	}
}
