/*
 * Draws HakariDomainAnimRightEntity through GeckoLib's GeoEntityRenderer, with a
 * HakariDomainAnimRightModel created each time a renderer is constructed.
 */
package jalvirio.client.renderer;

import jalvirio.entity.HakariDomainAnimRightEntity;
import jalvirio.entity.model.HakariDomainAnimRightModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HakariDomainAnimRightRenderer extends GeoEntityRenderer<HakariDomainAnimRightEntity> {
	public HakariDomainAnimRightRenderer(EntityRendererProvider.Context context) {
		super(context, new HakariDomainAnimRightModel());
	}
}
