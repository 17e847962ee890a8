// Stand-in for GeckoLib's GeoBlockRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T>, GeoRenderer<T> {
	protected final GeoModel<T> model;

	public GeoBlockRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	/** A block entity keeps its own instance cache, so one instance id serves. */
	@Override
	public void m_6922_(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		// The pose, light and overlay are ignored and no geometry is drawn; GeckoLib renders the
		// model with them.
		defaultRender(animatable, 0, buffers, partialTick);
	}
}
