// Stand-in for Minecraft's BlockEntityRenderers: the providers registered per block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static synchronized <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createBlockEntityRenderers(BlockEntityRendererProvider.Context context) {
		Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
		synchronized (BlockEntityRenderers.class) {
			// A failing provider's exception passes straight through, while Minecraft wraps it in
			// an IllegalStateException naming the type.
			PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
		}
		return renderers;
	}
}
