// Stand-in for Minecraft's EntityRenderers: the providers registered per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static synchronized <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	/**
	 * Minecraft's class offers no such per-type lookup; an unregistered type gives null here.
	 */
	public static synchronized EntityRendererProvider<?> provider(EntityType<?> type) {
		return PROVIDERS.get(type);
	}
}
