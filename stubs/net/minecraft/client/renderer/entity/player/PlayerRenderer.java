// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		// Minecraft adds many more layers here, such as held items, cape and elytra, and bakes its
		// armour models from dedicated armour layers.
		super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F);
		// The default armour models are humanoid models of the player's wide shape.
		f_115291_.add(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)),
				new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_))));
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return player.m_108560_();
	}

	@Override
	public void m_7392_(AbstractClientPlayer player, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		// Shows every part, whereas Minecraft hides the skin's switched-off overlays, shows only
		// the head for spectators and sets arm poses.
		m_7200_().m_8009_(true);
		super.m_7392_(player, yaw, partialTick, poseStack, buffers, light);
	}

	public void renderRightHand(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player) {
		renderHand(poseStack, buffers, light, player, m_7200_().f_102811_, m_7200_().f_103375_);
	}

	private void renderHand(PoseStack poseStack, MultiBufferSource buffers, int light, AbstractClientPlayer player, ModelPart arm, ModelPart sleeve) {
		PlayerModel<AbstractClientPlayer> model = m_7200_();
		model.m_8009_(true);
		model.f_102608_ = 0;
		model.f_102817_ = false;
		model.f_102818_ = 0;
		model.m_6973_(player, 0, 0, 0, 0, 0);
		arm.f_104203_ = 0;
		sleeve.m_104315_(arm);
		arm.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110446_(m_5478_(player))), light, OverlayTexture.f_118083_);
		sleeve.m_104301_(poseStack, buffers.m_6299_(RenderType.m_110470_(m_5478_(player))), light, OverlayTexture.f_118083_);
	}
}
