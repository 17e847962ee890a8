package jalvirio.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * MULTIPLY_TOTAL scales the total by 1 + amount. Here that is 1 + (-1.0) = 0, so a speed of 0.1
 * becomes 0.
 */
public class MovementStunMobEffect extends MobEffect {
	public MovementStunMobEffect() {
		super(MobEffectCategory.HARMFUL, -10066330);
		// Applied server-side only, so the stop goes through the synced movement speed attribute.
		this.m_19472_(Attributes.f_22279_, "7e2c5a44-3f0b-4f5e-9a51-2d1c6b8e9f10", -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}
}
