/*
 * A neutral mob effect that runs the flash start procedure from m_6385_ and the flash tick
 * procedure from every m_6742_ call, passing only the entity to each.
 */
package jalvirio.potion;

import jalvirio.procedures.FlashEffectStartedappliedProcedure;
import jalvirio.procedures.FlashOnEffectActiveTickProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class FlashMobEffect extends MobEffect {
	public FlashMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// Keeps the parent's attribute handling ahead of the start procedure.
		super.m_6385_(entity, attributeMap, amplifier);
		FlashEffectStartedappliedProcedure.execute(entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		FlashOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
