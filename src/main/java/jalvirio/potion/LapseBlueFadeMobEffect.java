/*
 * A neutral mob effect that passes the affected entity to the lapse-blue fade procedure on every
 * m_6742_ call, and the amplifier plays no part.
 */
package jalvirio.potion;

import jalvirio.procedures.LapseBlueFadeOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LapseBlueFadeMobEffect extends MobEffect {
	public LapseBlueFadeMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16737793);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		LapseBlueFadeOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Constant result for any duration and amplifier.
		return true;
	}
}
