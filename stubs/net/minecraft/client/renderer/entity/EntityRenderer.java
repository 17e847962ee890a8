// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected final EntityRenderDispatcher f_114476_;
	protected float f_114477_;

	protected EntityRenderer(EntityRendererProvider.Context context) {
		this.f_114476_ = context.m_174022_();
	}

	public abstract ResourceLocation m_5478_(T entity);

	/**
	 * Always false in this stub, so no name is ever logged, whereas Minecraft's check depends on
	 * the entity.
	 */
	protected boolean m_5933_(T entity) {
		return false;
	}

	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (m_5933_(entity))
			EntityRenderDispatcher.RENDER_LOG.add("name " + entity.m_7755_().getString());
	}
}
