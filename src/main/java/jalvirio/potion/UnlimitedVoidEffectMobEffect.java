/*
 * A harmful mob effect that forwards the entity to the unlimited-void procedure on every m_6742_
 * call and leaves the amplifier unused.
 */
package jalvirio.potion;

import jalvirio.procedures.UnlimitedVoidEffectOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class UnlimitedVoidEffectMobEffect extends MobEffect {
	public UnlimitedVoidEffectMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		UnlimitedVoidEffectOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// The result ignores duration and amplifier alike.
		return true;
	}
}
