/*
 * Draws VFXReversalRedEntity as a mob using the single-cube Modelvfxenity at one hundredth of its
 * size. It casts a shadow of radius 0 and uses the shared vfxenity texture.
 */
package jalvirio.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import jalvirio.client.model.Modelvfxenity;
import jalvirio.entity.VFXReversalRedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VFXReversalRedRenderer extends MobRenderer<VFXReversalRedEntity, Modelvfxenity<VFXReversalRedEntity>> {
	public VFXReversalRedRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelvfxenity<>(context.m_174023_(Modelvfxenity.LAYER_LOCATION)), 0f);
	}

	@Override
	protected void m_7546_(VFXReversalRedEntity entity, PoseStack poseStack, float f) {
		// scale is exactly 1, so each axis is multiplied by 0.01 and the 1-unit cube is drawn 0.01
		// units across.
		float scale = 0f + 1f;
		poseStack.m_85841_(scale * 0.01f, scale * 0.01f, scale * 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(VFXReversalRedEntity entity) {
		return new ResourceLocation("jalvirio:textures/entities/vfxenity.png");
	}

	@Override
	protected boolean m_5933_(VFXReversalRedEntity entity) {
		return false;
	}
}
