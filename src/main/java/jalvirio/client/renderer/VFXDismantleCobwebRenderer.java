/*
 * Client renderer for VFXDismantleCobwebEntity that uses the shared Modelvfxenity model and
 * vfxenity texture for every entity, with zero shadow radius and false from m_5933_ regardless of
 * the entity.
 */
package jalvirio.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import jalvirio.client.model.Modelvfxenity;
import jalvirio.entity.VFXDismantleCobwebEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VFXDismantleCobwebRenderer extends MobRenderer<VFXDismantleCobwebEntity, Modelvfxenity<VFXDismantleCobwebEntity>> {
	public VFXDismantleCobwebRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelvfxenity<>(context.m_174023_(Modelvfxenity.LAYER_LOCATION)), 0f);
	}

	@Override
	protected void m_7546_(VFXDismantleCobwebEntity entity, PoseStack poseStack, float f) {
		float scale = 0f + 1f;
		// With scale at 1 the pose stack gets 0.01 on x, y and z; raising scale to 3 would give
		// 0.03.
		poseStack.m_85841_(scale * 0.01f, scale * 0.01f, scale * 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(VFXDismantleCobwebEntity entity) {
		return new ResourceLocation("jalvirio:textures/entities/vfxenity.png");
	}

	@Override
	protected boolean m_5933_(VFXDismantleCobwebEntity entity) {
		return false;
	}
}
