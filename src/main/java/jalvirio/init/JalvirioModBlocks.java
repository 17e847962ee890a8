/*
 * Creates one deferred block register in the jalvirio namespace and queues six block suppliers on
 * it. No block is built here. Each lambda runs only when Forge's block registry event fires, so
 * REGISTRY must be attached to the mod event bus for any of these blocks to exist.
 */
package jalvirio.init;

import jalvirio.block.DomainExpansionAirBlock;
import jalvirio.block.DomainExpansionBlockBlock;
import jalvirio.block.IdleDeathGambleBlockBlock;
import jalvirio.block.QuestBoardItemBlock;
import jalvirio.block.UnlimitedVoidAirBlock;
import jalvirio.block.UnlimitedVoidBlockBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's blocks under the jalvirio namespace. The registry names are saved in
 * worlds, so renaming one drops those blocks from existing saves.
 */
public class JalvirioModBlocks {
	/**
	 * Every entry below goes through this register, so its namespace becomes the first half of
	 * each id, for example jalvirio:quest_board_item.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "jalvirio");
	/**
	 * A RegistryObject is only a handle, and calling get() before block registration has run fails
	 * because the supplier has not yet been called.
	 */
	public static final RegistryObject<Block> QUEST_BOARD_ITEM = REGISTRY.register("quest_board_item", () -> new QuestBoardItemBlock());
	/**
	 * Each supplier must build a new block instance, because Forge calls it once during
	 * registration and keeps the result.
	 */
	public static final RegistryObject<Block> DOMAIN_EXPANSION_AIR = REGISTRY.register("domain_expansion_air", () -> new DomainExpansionAirBlock());
	public static final RegistryObject<Block> DOMAIN_EXPANSION_BLOCK = REGISTRY.register("domain_expansion_block", () -> new DomainExpansionBlockBlock());
	public static final RegistryObject<Block> UNLIMITED_VOID_BLOCK = REGISTRY.register("unlimited_void_block", () -> new UnlimitedVoidBlockBlock());
	public static final RegistryObject<Block> IDLE_DEATH_GAMBLE_BLOCK = REGISTRY.register("idle_death_gamble_block", () -> new IdleDeathGambleBlockBlock());
	public static final RegistryObject<Block> UNLIMITED_VOID_AIR = REGISTRY.register("unlimited_void_air", () -> new UnlimitedVoidAirBlock());
}
