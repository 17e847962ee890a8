/*
 * Draws HakariDomainAnimLeftEntity through GeckoLib's GeoEntityRenderer, with a
 * HakariDomainAnimLeftModel created each time a renderer is constructed.
 */
package jalvirio.client.renderer;

import jalvirio.entity.HakariDomainAnimLeftEntity;
import jalvirio.entity.model.HakariDomainAnimLeftModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HakariDomainAnimLeftRenderer extends GeoEntityRenderer<HakariDomainAnimLeftEntity> {
	public HakariDomainAnimLeftRenderer(EntityRendererProvider.Context context) {
		super(context, new HakariDomainAnimLeftModel());
	}
}
