/*
 * Client renderer for DomainClashEntityEntity, built on a Modelvfxenity baked from
 * Modelvfxenity.LAYER_LOCATION. Every entity gets the same texture path, a false answer from
 * m_5933_, and a pose stack factor of 0.01 on each axis from m_7546_.
 */
package jalvirio.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import jalvirio.client.model.Modelvfxenity;
import jalvirio.entity.DomainClashEntityEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DomainClashEntityRenderer extends MobRenderer<DomainClashEntityEntity, Modelvfxenity<DomainClashEntityEntity>> {
	public DomainClashEntityRenderer(EntityRendererProvider.Context context) {
		// The 0f third argument is the MobRenderer shadow radius, so no shadow is drawn.
		super(context, new Modelvfxenity<>(context.m_174023_(Modelvfxenity.LAYER_LOCATION)), 0f);
	}

	@Override
	protected void m_7546_(DomainClashEntityEntity entity, PoseStack poseStack, float f) {
		float scale = 0f + 1f;
		poseStack.m_85841_(scale * 0.01f, scale * 0.01f, scale * 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(DomainClashEntityEntity entity) {
		return new ResourceLocation("jalvirio:textures/entities/vfxenity.png");
	}

	@Override
	protected boolean m_5933_(DomainClashEntityEntity entity) {
		return false;
	}
}
