/*
 * Renders the quest board block entity through GeckoLib with a QuestBoardItemBlockModel created
 * once per renderer.
 */
package jalvirio.block.renderer;

import jalvirio.block.entity.QuestBoardItemTileEntity;
import jalvirio.block.model.QuestBoardItemBlockModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class QuestBoardItemTileRenderer extends GeoBlockRenderer<QuestBoardItemTileEntity> {
	public QuestBoardItemTileRenderer() {
		super(new QuestBoardItemBlockModel());
	}

	/**
	 * Builds the render type from the model-resolved texture location, not from the texture
	 * parameter.
	 */
	@Override
	public RenderType getRenderType(QuestBoardItemTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
