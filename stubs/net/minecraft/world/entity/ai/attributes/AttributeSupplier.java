// Stand-in for Minecraft's AttributeSupplier: the attributes (and base values) a kind of living entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> baseValues;

	private AttributeSupplier(Map<Attribute, Double> baseValues) {
		this.baseValues = new LinkedHashMap<>(baseValues);
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	/** Stand-in: the attributes with their base values, for a fresh AttributeMap. */
	public Map<Attribute, Double> baseValues() {
		return baseValues;
	}

	public static class Builder {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

		/**
		 * Unlike Minecraft, the builder still accepts attributes after build.
		 */
		public Builder m_22266_(Attribute attribute) {
			baseValues.put(attribute, attribute.m_22082_());
			return this;
		}

		public Builder m_22268_(Attribute attribute, double value) {
			baseValues.put(attribute, value);
			return this;
		}

		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(baseValues);
		}
	}
}
