// Stand-in for the Kleiders player renderer's KleidersPlayerAnimatedRenderer: draws a player with its own model and texture.
package com.kleiders.kleidersplayerrenderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class KleidersPlayerAnimatedRenderer extends PlayerRenderer implements KleidersIgnoreCancel {
	private final ResourceLocation texture;
	private final EntityModel<AbstractClientPlayer> model;

	@SuppressWarnings("unchecked")
	public KleidersPlayerAnimatedRenderer(EntityRendererProvider.Context context, ResourceLocation texture, EntityModel<?> model) {
		super(context, false);
		this.texture = texture;
		this.model = (EntityModel<AbstractClientPlayer>) model;
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return texture;
	}

	public void render(AbstractClientPlayer player, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		model.m_6973_(player, 0, 0, player.f_19797_ + partialTick, 0, 0);
		EntityRenderDispatcher.RENDER_LOG.add("texture " + texture);
		model.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110470_(texture)), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}
}
