// Stand-in for Minecraft's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		private final EntityModelSet modelSet;
		private final Font font;

		public Context(EntityModelSet modelSet, Font font) {
			this.modelSet = modelSet;
			this.font = font;
		}

		public ModelPart m_173582_(ModelLayerLocation layer) {
			return modelSet.m_171103_(layer);
		}

		public Font m_173586_() {
			return font;
		}
	}
}
