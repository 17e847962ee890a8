// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RegistryAccess {
	// registryOrThrow
	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

	class ImmutableRegistryAccess implements RegistryAccess {
		private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

		public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
			for (Registry<?> registry : registries)
				this.registries.put(registry.key(), registry);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> registry = registries.get(key);
			if (registry == null)
				throw new IllegalStateException("Missing registry: " + key);
			return (Registry<E>) registry;
		}
	}
}
