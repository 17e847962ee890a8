// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private volatile T value;

	RegistryObject(ResourceLocation name) {
		this.name = name;
	}

	void set(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		T ret = value;
		// Throws IllegalStateException here; Forge throws NullPointerException.
		if (ret == null)
			throw new IllegalStateException("Registry Object not present: " + name);
		return ret;
	}

	public ResourceLocation getId() {
		return name;
	}
}
