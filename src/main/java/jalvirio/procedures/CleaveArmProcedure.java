/*
 * On the client, replaces the first-person arm drawing for a player whose persistent data has
 * CleaveBool set. Each RenderArmEvent is passed into execute, which builds a renderer context,
 * bakes a fresh PlayerModel and zeroes its pose, then hands its two arm parts to a
 * Modelreversalredarmflow model. When the flag is set, the event is canceled so the default arm is
 * skipped, and only the event's arm side is drawn with the player's skin or a fallback texture.
 */
package jalvirio.procedures;

import jalvirio.client.model.Modelreversalredarmflow;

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
public class CleaveArmProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderArmEvent event) {
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// Calls without a RenderArmEvent end here, since every later step reads the event's
		// player, buffers, light and arm.
		if (entity == null || !(event instanceof RenderArmEvent))
			return;
		RenderArmEvent _evt = (RenderArmEvent) event;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = mc.m_91290_();
		Entity _evtEntity = _evt.getPlayer();
		PlayerRenderer playerRenderer = (PlayerRenderer) (Object) dis.m_114382_(_evt.getPlayer());
		// The context is assembled from the dispatcher and Minecraft parts so that both models
		// below can bake their layers through context.m_174023_.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		MultiBufferSource bufferSource = _evt.getMultiBufferSource();
		int packedLight = _evt.getPackedLight();
		_evt.getPoseStack();
		PlayerModel<AbstractClientPlayer> playerModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false);
		playerModel.f_102608_ = 0;
		playerModel.f_102817_ = false;
		playerModel.f_102818_ = 0;
		playerModel.m_6973_(_evt.getPlayer(), 0, 0, 0, 0, 0);
		// This runs after m_6973_ with all-zero inputs and overrides the f_104203_ values that
		// call left, so the arms handed to the new model carry 0 there.
		playerModel.f_102812_.f_104203_ = 0;
		playerModel.f_102811_.f_104203_ = 0;
		HumanoidArm arm = _evt.getArm();
		// Without this flag nothing is canceled or drawn, and the default arm render goes ahead.
		if (entity.getPersistentData().m_128471_("CleaveBool")) {
			_evt.setCanceled(true);
			// The fallback path stays unless the event entity is an AbstractClientPlayer whose
			// m_108560_ string gives a non-null result from ResourceLocation.m_135820_.
			ResourceLocation _texture = new ResourceLocation(
					"kleiders_custom_renderer:textures/entities/default.png");
			if (ResourceLocation.m_135820_((_evtEntity instanceof AbstractClientPlayer
					? ((AbstractClientPlayer) _evtEntity).m_108560_().toString()
					: "kleiders_custom_renderer:textures/entities/default.png")) != null) {
				_texture = new ResourceLocation((_evtEntity instanceof AbstractClientPlayer
						? ((AbstractClientPlayer) _evtEntity).m_108560_().toString()
						: "kleiders_custom_renderer:textures/entities/default.png"));
			}
			Modelreversalredarmflow newModel = new Modelreversalredarmflow(
					context.m_174023_(Modelreversalredarmflow.LAYER_LOCATION));
			// This must follow the zeroing above, because the new model's arms take their state
			// from playerModel's parts.
			newModel.LeftArm.m_104315_(playerModel.f_102812_);
			newModel.RightArm.m_104315_(playerModel.f_102811_);
			// Any arm other than LEFT draws RightArm. Both branches use the event's pose stack,
			// buffers and packed light.
			if (arm == HumanoidArm.LEFT) {
				newModel.LeftArm.m_104301_(_evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(_texture)), packedLight,
						OverlayTexture.f_118083_);
			} else {
				newModel.RightArm.m_104301_(_evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(_texture)), packedLight,
						OverlayTexture.f_118083_);
			}
		}
	}
}
