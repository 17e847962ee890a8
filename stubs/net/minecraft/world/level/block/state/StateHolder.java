// Stand-in for Minecraft's StateHolder: an owner's property values; setting a value answers the owner's state with it.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
	protected final O f_61112_;
	private final Map<Property<?>, Comparable<?>> values;
	private Map<Map<Property<?>, Comparable<?>>, S> siblings = new HashMap<>();

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.f_61112_ = owner;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	void siblings(Map<Map<Property<?>, Comparable<?>>, S> siblings) {
		this.siblings = siblings;
	}

	public Collection<Property<?>> m_61147_() {
		return values.keySet();
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
		return property.m_61709_().cast(value);
	}

	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		S state = siblings.get(changed);
		if (state == null)
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
		return state;
	}

	public Map<Property<?>, Comparable<?>> m_61148_() {
		return values;
	}
}
