/*
 * Gives GeckoLib the animation, geometry and texture paths for the quest board block entity, all
 * in the jalvirio namespace. Each getter ignores its argument, so every instance shares the same
 * three files.
 */
package jalvirio.block.model;

import jalvirio.block.entity.QuestBoardItemTileEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QuestBoardItemBlockModel extends GeoModel<QuestBoardItemTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(QuestBoardItemTileEntity animatable) {
		// QuestBoardItemDisplayModel returns these same three paths, so the placed block and the
		// item display use identical assets.
		return new ResourceLocation("jalvirio", "animations/quest_board.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QuestBoardItemTileEntity animatable) {
		return new ResourceLocation("jalvirio", "geo/quest_board.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QuestBoardItemTileEntity animatable) {
		return new ResourceLocation("jalvirio", "textures/block/quest_boardtextrure.png");
	}
}
