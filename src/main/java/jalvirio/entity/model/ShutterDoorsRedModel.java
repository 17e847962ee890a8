/*
 * Uses the same shutterdoors animation and geometry files as the other two door models for
 * ShutterDoorsRedEntity. The red appearance can come only from the texture name the entity
 * returns.
 */
package jalvirio.entity.model;

import jalvirio.entity.ShutterDoorsRedEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShutterDoorsRedModel extends GeoModel<ShutterDoorsRedEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShutterDoorsRedEntity entity) {
		return new ResourceLocation("jalvirio", "animations/shutterdoors.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShutterDoorsRedEntity entity) {
		return new ResourceLocation("jalvirio", "geo/shutterdoors.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShutterDoorsRedEntity entity) {
		// With a name of "x", the texture path becomes jalvirio:textures/entities/x.png.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
