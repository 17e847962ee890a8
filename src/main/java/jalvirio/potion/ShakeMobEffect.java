/*
 * A neutral mob effect that calls the argument-free shake procedure on each m_6742_ call, so
 * neither the entity nor the amplifier reaches it.
 */
package jalvirio.potion;

import jalvirio.procedures.ShakeOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShakeMobEffect extends MobEffect {
	public ShakeMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ShakeOnEffectActiveTickProcedure.execute();
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Independent of both arguments.
		return true;
	}
}
