// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Function<ResourceLocation, V> builtIn;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

	/** builtIn makes the game's own ("minecraft:") entries on first lookup; null when the registry has none. */
	public ForgeRegistry(ResourceLocation name, Function<ResourceLocation, V> builtIn) {
		this.name = name;
		this.builtIn = builtIn;
	}

	@Override
	public synchronized void register(ResourceLocation key, V value) {
		if (entries.containsKey(key))
			throw new IllegalArgumentException("Duplicate registration " + key + " in " + name);
		entries.put(key, value);
		keys.put(value, key);
	}

	@Override
	public synchronized V getValue(ResourceLocation key) {
		// A missing key gives null, even for blocks or items; Forge's defaulted registries return
		// their default entry instead.
		V value = entries.get(key);
		if (value == null && builtIn != null && key.getNamespace().equals("minecraft")) {
			value = builtIn.apply(key);
			register(key, value);
		}
		return value;
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	@Override
	public synchronized Set<ResourceLocation> getKeys() {
		return Set.copyOf(entries.keySet());
	}

	@Override
	public String toString() {
		return "Registry[" + name + "]";
	}
}
