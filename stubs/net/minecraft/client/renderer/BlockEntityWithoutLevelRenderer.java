// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: the custom item renderer base.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
	public void renderByItem(ItemStack stack, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
	}
}
