/*
 * Links ShrineEntity to the malevolent_shrine animation and geometry files, whose names differ
 * from the class name. The texture is looked up by the entity's own name.
 */
package jalvirio.entity.model;

import jalvirio.entity.ShrineEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShrineModel extends GeoModel<ShrineEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShrineEntity entity) {
		return new ResourceLocation("jalvirio", "animations/malevolent_shrine.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShrineEntity entity) {
		return new ResourceLocation("jalvirio", "geo/malevolent_shrine.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShrineEntity entity) {
		// The returned name must match a .png under textures/entities, for example "x" gives
		// x.png.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
