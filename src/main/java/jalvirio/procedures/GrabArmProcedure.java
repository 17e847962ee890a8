package jalvirio.procedures;

import jalvirio.client.model.Modelgrabarm2;
import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the client bus only; the handler reads client-side renderers and models.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GrabArmProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderArmEvent event) {
		// The event's player is both the entity whose capability is checked and the one whose arm
		// is drawn.
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderArmEvent))
			return;
		RenderArmEvent dev = (RenderArmEvent) event;
		final Minecraft dis = Minecraft.m_91087_();
		EntityRenderDispatcher old = dis.m_91290_();
		Entity player = dev.getPlayer();
		// The renderer is looked up for the event's player; the cast assumes a player renderer is
		// returned.
		PlayerRenderer Render = (PlayerRenderer) old.m_114382_(dev.getPlayer());
		final EntityRendererProvider.Context con = new EntityRendererProvider.Context(old, dis.m_91291_(), dis.m_91289_(), old.m_234586_(), dis.m_91098_(), dis.m_167973_(), dis.f_91062_);
		MultiBufferSource buf = dev.getMultiBufferSource();
		int li = dev.getPackedLight();
		dev.getPoseStack();
		// A fresh player model is built every frame and posed at rest, so the grab arm copies a
		// neutral arm pose rather than the live swing.
		PlayerModel<AbstractClientPlayer> m = new PlayerModel(con.m_174023_(ModelLayers.f_171162_), false);
		m.f_102608_ = 0f;
		m.f_102817_ = false;
		m.f_102818_ = 0f;
		m.m_6973_(dev.getPlayer(), 0, 0, 0, 0, 0);
		// Both arms' x rotation is zeroed after setupAnim so idle bobbing does not tilt the copied
		// pose.
		m.f_102812_.f_104203_ = 0;
		m.f_102811_.f_104203_ = 0;
		HumanoidArm hand = dev.getArm();
		// Vanilla arm rendering is cancelled only while GrabBool is true; otherwise the event
		// passes through unchanged.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).GrabBool) {
			dev.setCanceled(true);
			ResourceLocation Dtext = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
			// The skin of the player is used when its location string parses; otherwise the
			// default texture above stays.
			if (ResourceLocation.m_135820_(
					(player instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png")) != null)
				Dtext = new ResourceLocation((player instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png"));
			final Modelgrabarm2<AbstractClientPlayer> arm = new Modelgrabarm2<AbstractClientPlayer>(con.m_174023_(Modelgrabarm2.LAYER_LOCATION));
			arm.LeftArm.m_104315_(m.f_102812_);
			arm.RightArm.m_104315_(m.f_102811_);
			if (hand == HumanoidArm.LEFT) {
				// Only the arm named by the event is drawn, on the event's pose stack, with its
				// packed light and no overlay tint.
				arm.LeftArm.m_104301_(dev.getPoseStack(), buf.m_6299_(RenderType.m_110470_(Dtext)), li, OverlayTexture.f_118083_);
			} else {
				arm.RightArm.m_104301_(dev.getPoseStack(), buf.m_6299_(RenderType.m_110470_(Dtext)), li, OverlayTexture.f_118083_);
			}
		}
	}
}
