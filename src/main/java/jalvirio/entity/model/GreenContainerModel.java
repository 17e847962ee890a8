/*
 * Gives GeckoLib the animation, geometry and texture files for a GreenContainerEntity. The first
 * two paths are fixed, and the texture is picked per entity each time it is asked for.
 */
package jalvirio.entity.model;

import jalvirio.entity.GreenContainerEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GreenContainerModel extends GeoModel<GreenContainerEntity> {
	@Override
	public ResourceLocation getAnimationResource(GreenContainerEntity entity) {
		return new ResourceLocation("jalvirio", "animations/greencontainer.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GreenContainerEntity entity) {
		return new ResourceLocation("jalvirio", "geo/greencontainer.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GreenContainerEntity entity) {
		// A texture name of "x" from the entity resolves to jalvirio:textures/entities/x.png.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
