// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		ResourceLocation id = new ResourceLocation(modid, name);
		for (RegistryObject<T> existing : entries.keySet())
			if (existing.getId().equals(id))
				throw new IllegalArgumentException("Duplicate registration " + name);
		RegistryObject<I> ret = new RegistryObject<>(id);
		entries.put((RegistryObject<T>) ret, sup);
		return ret;
	}

	/**
	 * A second call adds a second listener, so entries register twice and ForgeRegistry throws on
	 * the duplicate; Forge rejects the second call itself.
	 */
	public void register(IEventBus bus) {
		bus.register(new Object() {
			@SubscribeEvent
			public void onRegister(RegisterEvent event) {
				if (event.getForgeRegistry() != registry)
					return;
				for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
					T value = e.getValue().get();
					registry.register(e.getKey().getId(), value);
					e.getKey().set(value);
				}
			}
		});
	}
}
