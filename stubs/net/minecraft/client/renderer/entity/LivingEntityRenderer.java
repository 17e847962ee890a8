// Stand-in for Minecraft's LivingEntityRenderer: posts Forge's render events around drawing the model with the texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M f_115290_;
	// Render layers (armour), drawn after the model in their order.
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public M m_7200_() {
		return f_115290_;
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, this, partialTick, poseStack, buffers, light)))
			return;
		poseStack.m_85836_();
		m_7546_(entity, poseStack, partialTick);
		// Limb swing, head turn and pitch are passed as 0, and the pose stack is never rotated or
		// scaled, unlike Minecraft, which poses the model from the entity's motion and facing.
		f_115290_.m_6973_(entity, 0, 0, entity.f_19797_ + partialTick, 0, 0);
		ResourceLocation texture = m_5478_(entity);
		EntityRenderDispatcher.RENDER_LOG.add("texture " + texture);
		f_115290_.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110473_(texture)), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
		for (RenderLayer<T, M> layer : f_115291_)
			layer.render(poseStack, buffers, light, entity, partialTick);
		poseStack.m_85849_();
		super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<T, M>(entity, this, partialTick, poseStack, buffers, light));
	}
}
