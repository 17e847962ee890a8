/*
 * Renders ShutterDoorsBlueEntity with the same shutterdoors animation and geometry as
 * ShutterDoorsModel and ShutterDoorsRedModel. Only the texture name, read from the entity, sets
 * the blue doors apart.
 */
package jalvirio.entity.model;

import jalvirio.entity.ShutterDoorsBlueEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShutterDoorsBlueModel extends GeoModel<ShutterDoorsBlueEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShutterDoorsBlueEntity entity) {
		return new ResourceLocation("jalvirio", "animations/shutterdoors.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShutterDoorsBlueEntity entity) {
		return new ResourceLocation("jalvirio", "geo/shutterdoors.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShutterDoorsBlueEntity entity) {
		// The name returned by getTexture() is the only per-entity input this model reads.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
