/*
 * Makes a block item animatable through GeckoLib and gives it a custom item renderer:
 * initializeClient hands over an IClientItemExtensions whose renderer is built on the first
 * request and reused afterwards, and getAnimatableInstanceCache returns the cache made for this
 * instance.
 */
package jalvirio.block.display;

import jalvirio.block.renderer.QuestBoardItemDisplayItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class QuestBoardItemDisplayItem extends BlockItem implements GeoItem {
	/**
	 * One cache per item instance, tied to this item as its owner.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public QuestBoardItemDisplayItem(Block block, Item.Properties settings) {
		super(block, settings);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// The null check builds QuestBoardItemDisplayItemRenderer only once, so every
				// later call returns the same renderer.
				if (this.renderer == null)
					this.renderer = new QuestBoardItemDisplayItemRenderer();
				return this.renderer;
			}
		});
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
