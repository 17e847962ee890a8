/*
 * Supplies the fixed animation and geometry locations for HakariDomainAnimRightEntity, the mirror
 * of the left-hand model. Only the texture varies per entity, taken from the name the entity
 * reports when rendered.
 */
package jalvirio.entity.model;

import jalvirio.entity.HakariDomainAnimRightEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakariDomainAnimRightModel extends GeoModel<HakariDomainAnimRightEntity> {
	@Override
	public ResourceLocation getAnimationResource(HakariDomainAnimRightEntity entity) {
		return new ResourceLocation("jalvirio", "animations/hakaridomainanimright.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HakariDomainAnimRightEntity entity) {
		return new ResourceLocation("jalvirio", "geo/hakaridomainanimright.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HakariDomainAnimRightEntity entity) {
		// For example, a texture name of "x" becomes jalvirio:textures/entities/x.png, so that
		// file must exist in the assets.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
