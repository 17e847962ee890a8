/*
 * Draws ShutterDoorsBlueEntity through GeckoLib's GeoEntityRenderer, with a ShutterDoorsBlueModel
 * created each time a renderer is constructed.
 */
package jalvirio.client.renderer;

import jalvirio.entity.ShutterDoorsBlueEntity;
import jalvirio.entity.model.ShutterDoorsBlueModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShutterDoorsBlueRenderer extends GeoEntityRenderer<ShutterDoorsBlueEntity> {
	public ShutterDoorsBlueRenderer(EntityRendererProvider.Context context) {
		super(context, new ShutterDoorsBlueModel());
	}
}
