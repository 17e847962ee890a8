// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new ResourceLocation("minecraft", "sound_event"),
			SoundEvent::m_262824_);
	public static final IForgeRegistry<Block> BLOCKS = make("block");
	public static final IForgeRegistry<Item> ITEMS = make("item");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");

	/** In the order the loader fires their RegisterEvents: blocks before items. */
	public static final List<IForgeRegistry<?>> ALL = List.of(SOUND_EVENTS, BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, ENTITY_TYPES,
			MOB_EFFECTS, PARTICLE_TYPES, MENU_TYPES);

	/**
	 * Registries made here start empty and make nothing on lookup, so a "minecraft:" block or item
	 * gives null; Forge's hold the game's own entries.
	 */
	private static <V> IForgeRegistry<V> make(String name) {
		return new ForgeRegistry<>(new ResourceLocation("minecraft", name), null);
	}
}
