// Stand-in for Minecraft's RenderLayer: an extra pass a living entity's renderer draws after its own model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends LivingEntity, M extends EntityModel<T>> {
	private final LivingEntityRenderer<T, M> parent;

	protected RenderLayer(LivingEntityRenderer<T, M> parent) {
		this.parent = parent;
	}

	public M getParentModel() {
		return parent.m_7200_();
	}

	/**
	 * Minecraft's also passes limb, age and head angles.
	 */
	public abstract void render(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, float partialTick);
}
