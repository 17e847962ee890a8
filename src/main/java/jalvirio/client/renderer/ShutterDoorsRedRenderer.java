/*
 * Draws ShutterDoorsRedEntity through GeckoLib's GeoEntityRenderer, with a new
 * ShutterDoorsRedModel created for each renderer instance.
 */
package jalvirio.client.renderer;

import jalvirio.entity.ShutterDoorsRedEntity;
import jalvirio.entity.model.ShutterDoorsRedModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShutterDoorsRedRenderer extends GeoEntityRenderer<ShutterDoorsRedEntity> {
	public ShutterDoorsRedRenderer(EntityRendererProvider.Context context) {
		super(context, new ShutterDoorsRedModel());
	}
}
