/*
 * A neutral mob effect that hands the entity to two procedures: one runs from m_6385_ after the
 * parent's attribute work, and the other runs on each m_6742_ call, with the amplifier unused.
 */
package jalvirio.potion;

import jalvirio.procedures.DomainClashMiniGameEffectStartedappliedProcedure;
import jalvirio.procedures.DomainClashMiniGameOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class DomainClashMiniGameMobEffect extends MobEffect {
	public DomainClashMiniGameMobEffect() {
		super(MobEffectCategory.NEUTRAL, -6710887);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The parent call comes first, so its attribute handling is finished before the procedure
		// sees the entity.
		super.m_6385_(entity, attributeMap, amplifier);
		DomainClashMiniGameEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		DomainClashMiniGameOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
