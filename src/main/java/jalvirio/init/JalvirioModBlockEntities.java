/*
 * Registers the mod's only block entity type under the "jalvirio" namespace and, on the client
 * alone, binds its renderer. REGISTRY has to be attached to the mod event bus before
 * QUEST_BOARD_ITEM can resolve.
 */
package jalvirio.init;

import jalvirio.block.entity.QuestBoardItemTileEntity;
import jalvirio.block.renderer.QuestBoardItemTileRenderer;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JalvirioModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jalvirio");
	/**
	 * The supplier runs during registration and reads JalvirioModBlocks.QUEST_BOARD_ITEM, so that
	 * block must already be registered. The type is built from QuestBoardItemTileEntity's
	 * constructor, and m_58966_ is given null.
	 */
	public static final RegistryObject<BlockEntityType<QuestBoardItemTileEntity>> QUEST_BOARD_ITEM = REGISTRY.register("quest_board_item",
			() -> BlockEntityType.Builder.m_155273_(QuestBoardItemTileEntity::new, JalvirioModBlocks.QUEST_BOARD_ITEM.get()).m_58966_(null));

	/**
	 * Limited to the client dist, so a dedicated server never loads the renderer class.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientListener {
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// The renderer context is unused; each call makes a new QuestBoardItemTileRenderer.
			event.registerBlockEntityRenderer(QUEST_BOARD_ITEM.get(), context -> new QuestBoardItemTileRenderer());
		}
	}
}
