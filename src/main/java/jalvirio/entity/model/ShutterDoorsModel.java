/*
 * Gives GeckoLib the shared shutterdoors animation and geometry for ShutterDoorsEntity. The blue
 * and red variant models reuse the same two files and differ only through the texture each entity
 * names.
 */
package jalvirio.entity.model;

import jalvirio.entity.ShutterDoorsEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShutterDoorsModel extends GeoModel<ShutterDoorsEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShutterDoorsEntity entity) {
		return new ResourceLocation("jalvirio", "animations/shutterdoors.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShutterDoorsEntity entity) {
		return new ResourceLocation("jalvirio", "geo/shutterdoors.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShutterDoorsEntity entity) {
		// Changing this path pattern without renaming the files under textures/entities would
		// break the texture lookup.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
