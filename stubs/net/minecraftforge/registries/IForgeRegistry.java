// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
	void register(ResourceLocation key, V value);

	@Nullable
	V getValue(ResourceLocation key);

	@Nullable
	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();
}
