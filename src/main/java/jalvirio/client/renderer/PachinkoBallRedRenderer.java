/*
 * Draws PachinkoBallRedEntity with a baked ModelPachinkoBall mesh and the fixed pachinko_ball_red
 * texture, then runs the base entity renderer.
 */
package jalvirio.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jalvirio.client.model.ModelPachinkoBall;
import jalvirio.entity.PachinkoBallRedEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PachinkoBallRedRenderer extends EntityRenderer<PachinkoBallRedEntity> {
	private static final ResourceLocation texture = new ResourceLocation("jalvirio:textures/entities/pachinko_ball_red.png");
	private final ModelPachinkoBall<PachinkoBallRedEntity> model;

	public PachinkoBallRedRenderer(EntityRendererProvider.Context context) {
		super(context);
		// The mesh is baked once per renderer from ModelPachinkoBall's layer key and shared by
		// every entity this renderer draws.
		model = new ModelPachinkoBall<>(context.m_174023_(ModelPachinkoBall.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(PachinkoBallRedEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		// No translation or rotation is pushed, so the ball is drawn in whatever pose the stack
		// already holds. entityYaw and partialTicks only reach the base call.
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110473_(this.m_5478_(entityIn)));
		// White colour factors of 1 and full alpha keep the texture as stored.
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(PachinkoBallRedEntity entity) {
		// The entity is ignored, so every red ball uses this one texture.
		return texture;
	}
}
