// Stand-in for Minecraft's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		/**
		 * Arguments are dropped; Minecraft's Context keeps them.
		 */
		public Context(EntityModelSet modelSet, Font font) {
		}
	}
}
