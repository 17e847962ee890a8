// Stand-in for Forge's CapabilityManager.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CapabilityManager {
	private static final Map<String, Capability<?>> CAPS = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return (Capability<T>) byName(type.getType());
	}

	static Capability<?> byName(String name) {
		return CAPS.computeIfAbsent(name, Capability::new);
	}

	private CapabilityManager() {
	}
}
