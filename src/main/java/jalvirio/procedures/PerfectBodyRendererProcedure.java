/*
 * Draws an extra body model on the client for any entity whose PerfectBody variable is true. On
 * each living-entity render event it first renders a base skin renderer with no layers and an
 * empty texture. It then copies that renderer's head, body, arm and leg poses into a
 * Modelperfectbody or Modelperfectbodyslim, chosen by the player's skin model. That model is drawn
 * with the player's own skin through KleidersPlayerAnimatedRenderer. Both passes use the event's
 * pose stack, buffers and light. The base renderer must be built first, because the copy reads its
 * model.
 */
package jalvirio.procedures;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersPlayerAnimatedRenderer;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import jalvirio.client.model.Modelperfectbody;
import jalvirio.client.model.Modelperfectbodyslim;
import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PerfectBodyRendererProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderLivingEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * With no event to pass, the null argument fails the instanceof test in the private execute,
	 * so this call returns without rendering anything.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderLivingEvent))
			return;
		RenderLivingEvent livingEvent = ((RenderLivingEvent) event);
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
		// A new renderer context is built from the client's dispatcher and shared resources on
		// every call. It is used to create both renderers and to look up the model layer handed to
		// the new model's constructor.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, mc.m_91291_(), mc.m_91289_(), dispatcher.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);

		Entity events = livingEvent.getEntity();

		//invisible base renderer
		KleidersSkinRenderer renderer = null;
		PoseStack poseStack = livingEvent.getPoseStack();
		// The base renderer is only created for PlayerRenderer instances that are not
		// KleidersIgnoreCancel. The drawing branches below repeat this exact test, and that is
		// what keeps renderer non-null when they cast it.
		if (livingEvent.getRenderer() instanceof PlayerRenderer && !(livingEvent.getRenderer() instanceof KleidersIgnoreCancel)) {
			ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png");
			// Slim is chosen when the client player's skin model string equals "slim", and any
			// other entity gets false. This pass draws with an empty texture and cleared layers,
			// and its model is read afterwards for part poses.
			renderer = new KleidersSkinRenderer(context, (events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108564_().equals("slim") : false), texture);
			renderer.clearLayers();
			renderer.m_7392_((AbstractClientPlayer) livingEvent.getEntity(), livingEvent.getEntity().m_146908_(), livingEvent.getPartialTick(), livingEvent.getPoseStack(), livingEvent.getMultiBufferSource(), livingEvent.getPackedLight());
		}
		float partialTicks = livingEvent.getPartialTick();
		float ageInTicks = livingEvent.getEntity().f_19797_ + partialTicks;
		boolean glow = false;
		int packedLightIn = glow ? 0xF000F0 : livingEvent.getPackedLight();
		MultiBufferSource Red = rt -> livingEvent.getMultiBufferSource().m_6299_(RenderType.m_110446_(new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png")));
		MultiBufferSource bufferIn = st -> livingEvent.getMultiBufferSource().m_6299_(RenderType.m_110436_(new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png"), 0.0F, 0.0F));
		// PerfectBody is read from the player-variables capability. An entity without the
		// capability reads a newly built default PlayerVariables instead.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PerfectBody == true) {
			// This is the same slim test used for the base renderer, so the slim model is always
			// paired with a slim base renderer and the regular model with a regular one.
			if (events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108564_().equals("slim") : false) {
				if (livingEvent.getRenderer() instanceof PlayerRenderer && !(livingEvent.getRenderer() instanceof KleidersIgnoreCancel)) {
					ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					Modelperfectbodyslim newModel = null;
					{
						// The skin location string is parsed first. Only a non-null result
						// replaces default.png with that location, so a string that fails to parse
						// keeps the default texture.
						texture = (ResourceLocation.m_135820_(events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") != null) 
							? new ResourceLocation(events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") 
							: texture;
						newModel = new Modelperfectbodyslim(context.m_174023_(Modelperfectbodyslim.LAYER_LOCATION));
						// Each of the six parts takes its pose from the matching part of the base
						// renderer's PlayerModel, so the new model is posed like the base render.
						newModel.LeftLeg.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						// The 0.9375 factor on all three axes sits between the two bracketing
						// pose-stack calls, so the scale applies only to this render and not to
						// later ones.
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
						new KleidersPlayerAnimatedRenderer(context, texture, newModel).render((AbstractClientPlayer) livingEvent.getEntity(), livingEvent.getEntity().m_146908_(), livingEvent.getPartialTick(), livingEvent.getPoseStack(), livingEvent.getMultiBufferSource(), livingEvent.getPackedLight());
						poseStack.m_85849_();
					}
				}
			} else {
				// Regular-width branch, with the same steps using Modelperfectbody and its own
				// layer location.
				if (livingEvent.getRenderer() instanceof PlayerRenderer && !(livingEvent.getRenderer() instanceof KleidersIgnoreCancel)) {
					ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					Modelperfectbody newModel = null;
					{
						texture = (ResourceLocation.m_135820_(events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") != null) 
							? new ResourceLocation(events instanceof AbstractClientPlayer ? ((AbstractClientPlayer) events).m_108560_().toString() : "kleiders_custom_renderer:textures/entities/default.png") 
							: texture;
						newModel = new Modelperfectbody(context.m_174023_(Modelperfectbody.LAYER_LOCATION));
						newModel.LeftLeg.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
						new KleidersPlayerAnimatedRenderer(context, texture, newModel).render((AbstractClientPlayer) livingEvent.getEntity(), livingEvent.getEntity().m_146908_(), livingEvent.getPartialTick(), livingEvent.getPoseStack(), livingEvent.getMultiBufferSource(), livingEvent.getPackedLight());
						poseStack.m_85849_();
					}
				}
			}
		}
	}
}
