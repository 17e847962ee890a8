// Stand-in for Minecraft's MobEffect: attribute modifiers and the hooks a living entity calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

	/**
	 * Category and color are dropped, unlike Minecraft, which keeps both.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
	}

	/** applyEffectTick: runs while the effect is active, on the ticks m_6584_ allows. */
	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	/** isDurationEffectTick */
	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	/** addAttributeModifiers: runs when the effect starts or is updated. */
	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance instance = attributes.m_22146_(e.getKey());
			if (instance != null) {
				AttributeModifier m = e.getValue();
				instance.m_22120_(m.m_22209_());
				instance.m_22125_(new AttributeModifier(m.m_22209_(), m.m_22214_(), m.m_22218_() * (amplifier + 1), m.m_22217_()));
			}
		}
	}

	/** removeAttributeModifiers: runs when the effect ends (expired or removed) or before an update. */
	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
			AttributeInstance instance = attributes.m_22146_(e.getKey());
			if (instance != null)
				instance.m_22120_(e.getValue().m_22209_());
		}
	}

	public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), this::toString, amount, operation));
		return this;
	}
}
