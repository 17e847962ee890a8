/*
 * Replaces the drawing of an arm on each client RenderArmEvent with a custom arm model while the
 * player's GrabBool capability flag is set. The event handler passes the event to the private
 * execute. That method builds a renderer context and a fresh PlayerModel, resets several of its
 * fields and runs its pose setup for the event's player. When GrabBool is true, the event is
 * cancelled and the Modelgrabarm2 arm for the event's side is drawn with the player's texture
 * location, or a default path, into the event's buffer and packed light.
 */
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

@Mod.EventBusSubscriber(Dist.CLIENT)
public class GrabArmProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderArmEvent event) {
		execute(event, event.getPlayer());
	}

	/**
	 * The private execute returns unless the event is a RenderArmEvent, so calling this event-less
	 * overload always does nothing.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity or a non-RenderArmEvent event ends the call before any model is built.
		if (entity == null || !(event instanceof RenderArmEvent))
			return;
		RenderArmEvent _evt = (RenderArmEvent) event;
		final Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = mc.m_91290_();
		Entity player = _evt.getPlayer();
		PlayerRenderer playerRenderer = (PlayerRenderer) dis.m_114382_(_evt.getPlayer());
		// A new context, PlayerModel and arm model are built on every arm event rather than
		// reused.
		final EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		MultiBufferSource buf = _evt.getMultiBufferSource();
		int packedLight = _evt.getPackedLight();
		_evt.getPoseStack();
		PlayerModel<AbstractClientPlayer> playerModel = new PlayerModel(context.m_174023_(ModelLayers.f_171162_), false);
		playerModel.f_102608_ = 0f;
		playerModel.f_102817_ = false;
		playerModel.f_102818_ = 0f;
		playerModel.m_6973_(_evt.getPlayer(), 0, 0, 0, 0, 0);
		playerModel.f_102812_.f_104203_ = 0;
		playerModel.f_102811_.f_104203_ = 0;
		HumanoidArm armSide = _evt.getArm();
		// When GrabBool is false the event is not cancelled and nothing is drawn here.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).GrabBool) {
			_evt.setCanceled(true);
			ResourceLocation Dtext = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
			// Dtext keeps the default path unless m_135820_ returns non-null for the chosen
			// string; a player that is not an AbstractClientPlayer also yields the default string.
			if (ResourceLocation.m_135820_(
					(player instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png")) != null)
				Dtext = new ResourceLocation((player instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png"));
			final Modelgrabarm2<AbstractClientPlayer> arm = new Modelgrabarm2<AbstractClientPlayer>(context.m_174023_(Modelgrabarm2.LAYER_LOCATION));
			arm.LeftArm.m_104315_(playerModel.f_102812_);
			arm.RightArm.m_104315_(playerModel.f_102811_);
			// Only the arm named by the event is drawn; any side other than LEFT draws the right
			// arm.
			if (armSide == HumanoidArm.LEFT) {
				arm.LeftArm.m_104301_(_evt.getPoseStack(), buf.m_6299_(RenderType.m_110470_(Dtext)), packedLight, OverlayTexture.f_118083_);
			} else {
				arm.RightArm.m_104301_(_evt.getPoseStack(), buf.m_6299_(RenderType.m_110470_(Dtext)), packedLight, OverlayTexture.f_118083_);
			}
		}
	}
}
