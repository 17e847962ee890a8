// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	private final IForgeRegistry<?> registry;

	public RegisterEvent(IForgeRegistry<?> registry) {
		this.registry = registry;
	}

	@SuppressWarnings("unchecked")
	public <T> IForgeRegistry<T> getForgeRegistry() {
		return (IForgeRegistry<T>) registry;
	}
}
