/*
 * While the entity's persistent "FugaBool" flag is set, replaces the first-person arm with the
 * matching arm of the Modelreversalredarmflow model. For each client RenderArmEvent it builds a
 * renderer context and a posed default PlayerModel. If the flag is on, it then cancels the event,
 * copies the default arms' poses onto the custom model and draws only the arm the event names. The
 * public execute(Entity) passes no event, so it returns without drawing.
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
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FugaArmProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderArmEvent event) {
		// Passes the event's player as the entity, so the flag is read from the same player whose
		// arm is drawn.
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Needs a RenderArmEvent, because the player, buffer, light, pose stack and arm side all come
	 * from it.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderArmEvent))
			return;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dispatcher = mc.m_91290_();
		Player playerEntity = ((RenderArmEvent) event).getPlayer();
		PlayerRenderer render = (PlayerRenderer) (Object) dispatcher.m_114382_(((RenderArmEvent) event).getPlayer());
		// Assembled from the Minecraft instance and its dispatcher so that both models below can
		// be created from their layer locations.
		EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(dispatcher, mc.m_91291_(), mc.m_91289_(), dispatcher.m_234586_(), mc.m_91098_(),
				mc.m_167973_(), mc.f_91062_);
		MultiBufferSource buf = ((RenderArmEvent) event).getMultiBufferSource();
		int light = ((RenderArmEvent) event).getPackedLight();
		var ps = ((RenderArmEvent) event).getPoseStack();
		// Created and posed before the flag check, because its two arms are the pose source that
		// gets copied onto the custom model. The fields are set before m_6973_ runs with zero
		// arguments.
		PlayerModel _defaultEntityModel = new PlayerModel<AbstractClientPlayer>(ctx.m_174023_(ModelLayers.f_171162_), false);
		_defaultEntityModel.f_102608_ = 0.0F;
		_defaultEntityModel.f_102817_ = false;
		_defaultEntityModel.f_102818_ = 0.0F;
		((PlayerModel<AbstractClientPlayer>) _defaultEntityModel).m_6973_(((RenderArmEvent) event).getPlayer(), 0, 0, 0, 0, 0);
		_defaultEntityModel.f_102812_.f_104203_ = 0.0f;
		_defaultEntityModel.f_102811_.f_104203_ = 0.0f;
		HumanoidArm armSide = ((RenderArmEvent) event).getArm();
		// Canceling the event keeps the default arm from being drawn alongside the custom one.
		if (entity.getPersistentData().m_128471_("FugaBool")) {
			((RenderArmEvent) event).setCanceled(true);
			// Starts from the default texture path. The player's own texture replaces it only when
			// its string passes the m_135820_ check, and a player that is not an
			// AbstractClientPlayer falls back to the same default path.
			ResourceLocation customTexture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
			if (ResourceLocation.m_135820_(playerEntity instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") != null)
				customTexture = new ResourceLocation(playerEntity instanceof AbstractClientPlayer _clientPlayer ? _clientPlayer.m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png");
			Modelreversalredarmflow<AbstractClientPlayer> newModel = new Modelreversalredarmflow<AbstractClientPlayer>(ctx.m_174023_(Modelreversalredarmflow.LAYER_LOCATION));
			// 腕のポーズを既定モデルから同期
			newModel.LeftArm.m_104315_(_defaultEntityModel.f_102812_);
			newModel.RightArm.m_104315_(_defaultEntityModel.f_102811_);
			// Only the arm named by the event is drawn: any side other than LEFT gets the right
			// arm, with the event's light value and OverlayTexture.f_118083_.
			if (armSide == HumanoidArm.LEFT) {
				newModel.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), buf.m_6299_(RenderType.m_110470_(customTexture)), light, OverlayTexture.f_118083_);
			} else {
				newModel.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), buf.m_6299_(RenderType.m_110470_(customTexture)), light, OverlayTexture.f_118083_);
			}
		}
	}
}
