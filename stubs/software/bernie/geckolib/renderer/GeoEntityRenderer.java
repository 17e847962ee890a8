// Stand-in for GeckoLib's GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return getTextureLocation(animatable);
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		// Yaw, pose and light are not passed on and no geometry is drawn, unlike GeckoLib, which
		// renders the animated model.
		defaultRender(entity, entity.m_19879_(), buffers, partialTick);
		super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
	}
}
