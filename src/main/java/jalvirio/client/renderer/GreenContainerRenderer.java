/*
 * Draws GreenContainerEntity through GeckoLib's GeoEntityRenderer, with a new GreenContainerModel
 * created for each renderer instance.
 */
package jalvirio.client.renderer;

import jalvirio.entity.GreenContainerEntity;
import jalvirio.entity.model.GreenContainerModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GreenContainerRenderer extends GeoEntityRenderer<GreenContainerEntity> {
	public GreenContainerRenderer(EntityRendererProvider.Context context) {
		super(context, new GreenContainerModel());
	}
}
