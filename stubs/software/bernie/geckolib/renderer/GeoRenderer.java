// Stand-in for GeckoLib's GeoRenderer: a draw looks up the model's files (a missing one throws) and records them; the first draw of an instance has it register its controllers.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(texture);
	}

	default void defaultRender(T animatable, long instanceId, MultiBufferSource bufferSource, float partialTick) {
		GeoModel<T> model = getGeoModel();
		ResourceLocation texture = getTextureLocation(animatable);
		EntityRenderDispatcher.RENDER_LOG.add("geo " + find(model.getModelResource(animatable)));
		EntityRenderDispatcher.RENDER_LOG.add("texture " + texture);
		EntityRenderDispatcher.RENDER_LOG.add("animations " + find(model.getAnimationResource(animatable)));
		// Only fetches the buffer and writes no vertices; GeckoLib draws the model with its
		// animations applied.
		bufferSource.m_6299_(getRenderType(animatable, texture, bufferSource, partialTick));
		animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
	}

	private static ResourceLocation find(ResourceLocation file) {
		if (GeoRenderer.class.getClassLoader().getResource("assets/" + file.getNamespace() + "/" + file.m_135815_()) == null)
			throw new IllegalStateException("Unable to find model file: " + file);
		return file;
	}
}
