// Stand-in for Minecraft's AttributeMap: one living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.baseValues().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.get(attribute);
	}

	public boolean m_22171_(Attribute attribute) {
		return instances.containsKey(attribute);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return instance.m_22135_();
	}
}
