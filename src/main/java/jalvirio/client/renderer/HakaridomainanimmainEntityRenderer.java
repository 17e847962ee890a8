/*
 * Draws HakaridomainanimmainEntityEntity through GeckoLib's GeoEntityRenderer, with a
 * HakaridomainanimmainEntityModel created each time a renderer is constructed.
 */
package jalvirio.client.renderer;

import jalvirio.entity.HakaridomainanimmainEntityEntity;
import jalvirio.entity.model.HakaridomainanimmainEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HakaridomainanimmainEntityRenderer extends GeoEntityRenderer<HakaridomainanimmainEntityEntity> {
	public HakaridomainanimmainEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new HakaridomainanimmainEntityModel());
	}
}
