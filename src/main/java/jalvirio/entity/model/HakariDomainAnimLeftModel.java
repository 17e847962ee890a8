/*
 * Points GeckoLib at the left-hand Hakari domain animation and geometry assets. The texture path
 * is built from a name that each HakariDomainAnimLeftEntity supplies, so entities of this type can
 * look different.
 */
package jalvirio.entity.model;

import jalvirio.entity.HakariDomainAnimLeftEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HakariDomainAnimLeftModel extends GeoModel<HakariDomainAnimLeftEntity> {
	@Override
	public ResourceLocation getAnimationResource(HakariDomainAnimLeftEntity entity) {
		return new ResourceLocation("jalvirio", "animations/hakaridomainanimleft.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HakariDomainAnimLeftEntity entity) {
		return new ResourceLocation("jalvirio", "geo/hakaridomainanimleft.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HakariDomainAnimLeftEntity entity) {
		// The entity's texture name becomes the file name under textures/entities, with .png
		// appended.
		return new ResourceLocation("jalvirio", "textures/entities/" + entity.getTexture() + ".png");
	}
}
