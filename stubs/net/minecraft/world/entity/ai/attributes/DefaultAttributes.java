// Stand-in for Minecraft's DefaultAttributes: the attribute suppliers per entity type (filled by EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

	static {
		// Only the player is preloaded, while Minecraft preloads every vanilla living type.
		SUPPLIERS.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
	}

	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}

	@Nullable
	public static AttributeSupplier get(EntityType<?> type) {
		return SUPPLIERS.get(type);
	}
}
