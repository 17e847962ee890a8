package jalvirio.potion;

import jalvirio.procedures.BoggieWoggieEffectExpiresProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class BoggieWoggieMobEffect extends MobEffect {
	public BoggieWoggieMobEffect() {
		super(MobEffectCategory.NEUTRAL, -16750951);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		// The parent's handling runs first. The check below then decides whether the expiry
		// procedure runs for this entity.
		super.m_6386_(entity, attributeMap, amplifier);
		// Also called when a new mark re-applies the effect; the mark is cleared only once the effect is gone.
		if (!entity.m_21023_(this))
			BoggieWoggieEffectExpiresProcedure.execute(entity);
	}
}
