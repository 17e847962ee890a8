/*
 * Block entity made animatable through GeckoLib: it takes its type from the QUEST_BOARD_ITEM
 * registry entry and keeps one animation cache per instance, which getAnimatableInstanceCache
 * returns.
 */
package jalvirio.block.entity;

import jalvirio.init.JalvirioModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class QuestBoardItemTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public QuestBoardItemTileEntity(BlockPos pos, BlockState state) {
		// The registry entry must already be filled when this runs, since get() is read at
		// construction.
		super(JalvirioModBlockEntities.QUEST_BOARD_ITEM.get(), pos, state);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The animation names live in the asset files, which the tree does not hold.
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
