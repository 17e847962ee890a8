// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	ResourceLocation getRegistryName();

	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	@Nullable
	V getValue(ResourceLocation key);

	@Nullable
	ResourceLocation getKey(V value);

	Collection<V> getValues();

	Set<ResourceLocation> getKeys();
}
