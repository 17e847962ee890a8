// Stand-in for Minecraft's ThrownItemRenderer: records the item the projectile shows.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return BLOCK_ATLAS;
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		// Logs the item's registry name instead of drawing it, unlike Minecraft, which draws the
		// item scaled to face the camera.
		EntityRenderDispatcher.RENDER_LOG.add("item " + ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_()));
		super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
	}
}
