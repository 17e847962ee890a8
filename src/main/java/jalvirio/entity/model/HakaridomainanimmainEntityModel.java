/*
 * Maps HakaridomainanimmainEntityEntity to its GeckoLib resources. The animation and geometry
 * files drop the "Entity" suffix of the class name, while the texture comes from whatever name the
 * entity instance returns.
 */
package jalvirio.entity.model;

import jalvirio.entity.HakaridomainanimmainEntityEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakaridomainanimmainEntityModel extends GeoModel<HakaridomainanimmainEntityEntity> {
	@Override
	public ResourceLocation getAnimationResource(HakaridomainanimmainEntityEntity entity) {
		return new ResourceLocation("jalvirio", "animations/hakaridomainanimmain.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HakaridomainanimmainEntityEntity entity) {
		return new ResourceLocation("jalvirio", "geo/hakaridomainanimmain.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HakaridomainanimmainEntityEntity entity) {
		// The texture file is resolved on each call, so a change in the entity's texture name
		// shows up on the next render.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
