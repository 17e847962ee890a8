// Stand-in for Minecraft's StateDefinition: an owner's properties and every state they make.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final Map<String, Property<?>> propertiesByName = new LinkedHashMap<>();
	private final List<S> states = new ArrayList<>();

	private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
		for (Property<?> p : properties)
			propertiesByName.put(p.m_61708_(), p);
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> p : properties) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> c : combinations)
				for (Comparable<?> value : p.m_6908_()) {
					Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
					m.put(p, value);
					next.add(m);
				}
			combinations = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
		for (Map<Property<?>, Comparable<?>> c : combinations) {
			S state = factory.create(owner, c);
			states.add(state);
			byValues.put(c, state);
		}
		for (S state : states)
			state.siblings(byValues);
	}

	public S m_61090_() {
		return states.get(0);
	}

	public List<S> m_61056_() {
		return states;
	}

	public Collection<Property<?>> m_61092_() {
		return propertiesByName.values();
	}

	@Nullable
	public Property<?> m_61081_(String name) {
		return propertiesByName.get(name);
	}

	@FunctionalInterface
	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	/**
	 * This Builder has no way to add properties, unlike Minecraft's, which has add, so every
	 * definition it creates has no properties and exactly one state.
	 */
	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public StateDefinition<O, S> create(Factory<O, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
