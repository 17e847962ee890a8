/*
 * A harmful mob effect that passes every m_6742_ call straight to the ability-disable procedure,
 * which takes no arguments, so the entity and the amplifier are dropped.
 */
package jalvirio.potion;

import jalvirio.procedures.AbilityDisableOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AbilityDisableMobEffect extends MobEffect {
	public AbilityDisableMobEffect() {
		super(MobEffectCategory.HARMFUL, -10066330);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		AbilityDisableOnEffectActiveTickProcedure.execute();
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Gives the same answer for every duration and amplifier.
		return true;
	}
}
