/*
 * A neutral mob effect that forwards each m_6742_ call to its procedure with four values read from
 * the entity at that moment, plus the entity itself, while the amplifier goes unused.
 */
package jalvirio.potion;

import jalvirio.procedures.IdleDeathGambleOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class IdleDeathGambleMobEffect extends MobEffect {
	public IdleDeathGambleMobEffect() {
		super(MobEffectCategory.NEUTRAL, -13369549);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		IdleDeathGambleOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Does not vary with duration or amplifier.
		return true;
	}
}
