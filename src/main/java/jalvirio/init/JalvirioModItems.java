/*
 * Declares the mod's items through one DeferredRegister and exposes each one as a RegistryObject
 * that other code reads with get(). The item constructors sit inside suppliers, so none of them
 * runs when the class loads. They run only when Forge fills the item registry. Block items take
 * their registry name from the matching JalvirioModBlocks entry, so each block and its item share
 * a name.
 */
package jalvirio.init;

import jalvirio.block.display.QuestBoardItemDisplayItem;
import jalvirio.item.AmethystBottleItem;
import jalvirio.item.BlindFoldArmorItem;
import jalvirio.item.CursedAmethystBottleItem;
import jalvirio.item.CursedShardsItem;
import jalvirio.item.GuideBookItem;
import jalvirio.item.ShinjukuShowdownGojoArmorItem;
import jalvirio.item.SukunasFingerItem;
import jalvirio.item.TestItemItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All items live in the "jalvirio" namespace. REGISTRY has to be attached to the mod event bus
 * elsewhere, or none of these entries exist in game.
 */
public class JalvirioModItems {
	/**
	 * REGISTRY must stay the first field. Static fields initialise in textual order, and block()
	 * reads REGISTRY through a method call, which the compiler does not check as a forward
	 * reference. If another field came first, block() would run while REGISTRY is still null.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"jalvirio");
	public static final RegistryObject<Item> TEST_ITEM = REGISTRY.register("test_item", () -> new TestItemItem());
	public static final RegistryObject<Item> CURSED_AMETHYST_BOTTLE = REGISTRY.register("cursed_amethyst_bottle",
			() -> new CursedAmethystBottleItem());
	public static final RegistryObject<Item> AMETHYST_BOTTLE = REGISTRY.register("amethyst_bottle",
			() -> new AmethystBottleItem());
	/**
	 * The name string comes from the block's id through m_135815_ and is read at once, since a
	 * RegistryObject's id is known before registration. The block itself is fetched with get()
	 * only inside the supplier, after blocks are registered. This entry uses its own display item
	 * class in place of the plain BlockItem that block() makes.
	 */
	public static final RegistryObject<Item> QUEST_BOARD_ITEM = REGISTRY
			.register(JalvirioModBlocks.QUEST_BOARD_ITEM.getId().m_135815_(),
					() -> new QuestBoardItemDisplayItem(JalvirioModBlocks.QUEST_BOARD_ITEM.get(),
							new Item.Properties()));
	/**
	 * These block items go through block(), so each item's name always matches its block's.
	 */
	public static final RegistryObject<Item> DOMAIN_EXPANSION_AIR = block(
			JalvirioModBlocks.DOMAIN_EXPANSION_AIR);
	public static final RegistryObject<Item> DOMAIN_EXPANSION_BLOCK = block(
			JalvirioModBlocks.DOMAIN_EXPANSION_BLOCK);
	public static final RegistryObject<Item> UNLIMITED_VOID_BLOCK = block(
			JalvirioModBlocks.UNLIMITED_VOID_BLOCK);
	public static final RegistryObject<Item> GUIDE_BOOK = REGISTRY.register("guide_book",
	() -> new GuideBookItem());
	public static final RegistryObject<Item> IDLE_DEATH_GAMBLE_BLOCK = block(
			JalvirioModBlocks.IDLE_DEATH_GAMBLE_BLOCK);
	public static final RegistryObject<Item> UNLIMITED_VOID_AIR = block(
			JalvirioModBlocks.UNLIMITED_VOID_AIR);
	/**
	 * The four armor pieces come from nested classes of one item class, and each is registered
	 * under its own name.
	 */
	public static final RegistryObject<Item> SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET = REGISTRY.register(
			"shinjuku_showdown_gojo_armor_helmet", () -> new ShinjukuShowdownGojoArmorItem.Helmet());
	public static final RegistryObject<Item> SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE = REGISTRY.register(
			"shinjuku_showdown_gojo_armor_chestplate", () -> new ShinjukuShowdownGojoArmorItem.Chestplate());
	public static final RegistryObject<Item> SHINJUKU_SHOWDOWN_GOJO_ARMOR_LEGGINGS = REGISTRY.register(
			"shinjuku_showdown_gojo_armor_leggings", () -> new ShinjukuShowdownGojoArmorItem.Leggings());
	public static final RegistryObject<Item> SHINJUKU_SHOWDOWN_GOJO_ARMOR_BOOTS = REGISTRY.register(
			"shinjuku_showdown_gojo_armor_boots", () -> new ShinjukuShowdownGojoArmorItem.Boots());
	public static final RegistryObject<Item> BLIND_FOLD_ARMOR_HELMET = REGISTRY.register(
			"blind_fold_armor_helmet", () -> new BlindFoldArmorItem.Helmet());
	public static final RegistryObject<Item> CURSED_SHARDS = REGISTRY.register("cursed_shards",
	() -> new CursedShardsItem());
	public static final RegistryObject<Item> SUKUNAS_FINGER = REGISTRY.register("sukunas_finger",
			() -> new SukunasFingerItem());

	/**
	 * Captures the block's RegistryObject so that get() runs only inside the supplier, when items
	 * are created, while the name is taken right away. Each call gives a plain BlockItem with
	 * default properties. Passing the same block twice would register one name twice, which the
	 * DeferredRegister rejects.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
