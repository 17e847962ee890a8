/*
 * A beneficial mob effect whose m_6742_ hands the entity to the jackpot procedure on each call and
 * ignores the amplifier.
 */
package jalvirio.potion;

import jalvirio.procedures.JackPotOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class JackPotMobEffect extends MobEffect {
	public JackPotMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -13312);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		JackPotOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Both arguments are ignored, so the result never changes.
		return true;
	}
}
