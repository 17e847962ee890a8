// Stand-in for GeckoLib's GeoItemRenderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
	protected final GeoModel<T> model;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	/** The stack's item is the animatable; each stack is its own instance. */
	@Override
	@SuppressWarnings("unchecked")
	public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		// The id is the stack's identity hash, so a copied stack counts as new; GeckoLib reads an
		// id stored on the stack.
		defaultRender((T) stack.m_41720_(), System.identityHashCode(stack), buffers, 0);
	}
}
