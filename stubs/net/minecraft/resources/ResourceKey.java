// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKey<T> {
	private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private static final ResourceLocation ROOT = new ResourceLocation("root");
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	// create: one key object per (registry, location), so keys compare by identity as well.
	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
		return (ResourceKey<T>) VALUES.computeIfAbsent(registryKey.location + " / " + location, k -> new ResourceKey<>(registryKey.location, location));
	}

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return (ResourceKey<Registry<T>>) VALUES.computeIfAbsent(ROOT + " / " + location, k -> new ResourceKey<>(ROOT, location));
	}

	public ResourceLocation location() {
		return location;
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registryName + " / " + location + "]";
	}
}
