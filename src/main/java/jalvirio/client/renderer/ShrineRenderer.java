/*
 * Draws ShrineEntity through GeckoLib's GeoEntityRenderer, with a new ShrineModel created for each
 * renderer instance.
 */
package jalvirio.client.renderer;

import jalvirio.entity.ShrineEntity;
import jalvirio.entity.model.ShrineModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShrineRenderer extends GeoEntityRenderer<ShrineEntity> {
	public ShrineRenderer(EntityRendererProvider.Context context) {
		super(context, new ShrineModel());
	}
}
