/*
 * Draws ShutterDoorsEntity through GeckoLib's GeoEntityRenderer, with a new ShutterDoorsModel
 * created for each renderer instance.
 */
package jalvirio.client.renderer;

import jalvirio.entity.ShutterDoorsEntity;
import jalvirio.entity.model.ShutterDoorsModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShutterDoorsRenderer extends GeoEntityRenderer<ShutterDoorsEntity> {
	public ShutterDoorsRenderer(EntityRendererProvider.Context context) {
		super(context, new ShutterDoorsModel());
	}
}
