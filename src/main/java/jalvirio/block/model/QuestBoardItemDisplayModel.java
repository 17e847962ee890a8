/*
 * Gives GeckoLib the animation, geometry and texture paths for the quest board display item. Every
 * getter ignores its argument and returns a fixed jalvirio path.
 */
package jalvirio.block.model;

import jalvirio.block.display.QuestBoardItemDisplayItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QuestBoardItemDisplayModel extends GeoModel<QuestBoardItemDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(QuestBoardItemDisplayItem animatable) {
		// The same paths as QuestBoardItemBlockModel, so the item and the block share assets.
		return new ResourceLocation("jalvirio", "animations/quest_board.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QuestBoardItemDisplayItem animatable) {
		return new ResourceLocation("jalvirio", "geo/quest_board.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QuestBoardItemDisplayItem entity) {
		return new ResourceLocation("jalvirio", "textures/block/quest_boardtextrure.png");
	}
}
