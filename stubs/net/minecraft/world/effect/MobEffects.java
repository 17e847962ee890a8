// Stand-in for Minecraft's MobEffects: the vanilla effects the mod names, with the plain work of the ones that act on the entity.
package net.minecraft.world.effect;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
	public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).m_19472_(Attributes.f_22279_, id("speed"), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
	public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 9154528).m_19472_(Attributes.f_22279_, id("slowness"), -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
	public static final MobEffect f_19599_ = new MobEffect(MobEffectCategory.HARMFUL, 4866583).m_19472_(Attributes.f_22283_, id("mining_fatigue"), -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
	public static final MobEffect f_19601_ = new MobEffect(MobEffectCategory.BENEFICIAL, 16262179) {
		@Override
		public boolean m_6584_(int duration, int amplifier) {
			return duration >= 1;
		}

		@Override
		public void m_6742_(LivingEntity entity, int amplifier) {
			// Heals every entity in this stub, while Minecraft hurts undead mobs with this effect
			// instead of healing them.
			entity.m_5634_(Math.max(4 << amplifier, 0));
		}
	};
	public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 5578058);
	public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 9520880);
	public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL, 12779366);
	public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 4738376).m_19472_(Attributes.f_22281_, id("weakness"), -4.0, AttributeModifier.Operation.ADDITION);
	public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 8889187) {
		@Override
		public boolean m_6584_(int duration, int amplifier) {
			int interval = 25 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}

		@Override
		public void m_6742_(LivingEntity entity, int amplifier) {
			// The damage source here has no type, unlike Minecraft's poison, which hurts with the
			// magic source.
			if (entity.m_21223_() > 1.0f)
				entity.m_6469_(new DamageSource(null, null, null), 1.0f);
		}
	};
	public static final MobEffect f_19621_ = new MobEffect(MobEffectCategory.BENEFICIAL, 5882118).m_19472_(Attributes.f_22286_, id("luck"), 1.0, AttributeModifier.Operation.ADDITION);
	public static final MobEffect f_216964_ = new MobEffect(MobEffectCategory.HARMFUL, 2696993);

	private static String id(String name) {
		return UUID.nameUUIDFromBytes(("minecraft:effect/" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}
}
