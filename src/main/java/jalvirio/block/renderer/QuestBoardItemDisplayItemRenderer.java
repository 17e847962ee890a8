/*
 * Renders the quest board display item through GeckoLib with a QuestBoardItemDisplayModel created
 * once in the constructor.
 */
package jalvirio.block.renderer;

import jalvirio.block.display.QuestBoardItemDisplayItem;
import jalvirio.block.model.QuestBoardItemDisplayModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class QuestBoardItemDisplayItemRenderer extends GeoItemRenderer<QuestBoardItemDisplayItem> {
	public QuestBoardItemDisplayItemRenderer() {
		super(new QuestBoardItemDisplayModel());
	}

	/**
	 * The render type is built from getTextureLocation(animatable), which resolves through the
	 * model's texture path, so the texture argument passed in is not used.
	 */
	@Override
	public RenderType getRenderType(QuestBoardItemDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
