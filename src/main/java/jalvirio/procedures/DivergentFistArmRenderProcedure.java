/*
 * Handles first-person arm render events on the client. When the player's DivergenFist flag is
 * true and ArmRenderBool is false, it draws the event's single arm from a mod model, picking the
 * slim or wide variant from the player's m_108564_ value and the texture from DivergentFistNum 1,
 * 2 or 3. It first builds a fresh PlayerModel, sets some of its fields to constants, calls m_6973_
 * with zero arguments and zeroes f_104203_ on two arm parts. It then copies those two parts into
 * the mod model's LeftArm and RightArm before drawing. The public one-argument execute passes no
 * event, so it returns without drawing.
 */
package jalvirio.procedures;

import jalvirio.client.model.Modeldivergent_fist;
import jalvirio.client.model.Modeldivergent_fistslim;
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
 * Dist.CLIENT limits registration to the client, where the model and render types used here exist.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class DivergentFistArmRenderProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onEventTriggered(RenderArmEvent event) {
		// The event's player is used both as the capability source and as the entity for the slim
		// check.
		execute(event, event.getPlayer());
	}

	/**
	 * The private execute rejects a null event, so this overload never draws.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Requires a RenderArmEvent, because every later step reads its arm, pose stack, buffer source
	 * and light from the event.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderArmEvent))
			return;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dispatcher = mc.m_91290_();
		Entity eventEntity = ((RenderArmEvent) event).getPlayer();
		PlayerRenderer renderer = (PlayerRenderer) (Object) dispatcher.m_114382_(((RenderArmEvent) event).getPlayer());
		// The context is rebuilt on each event, and its m_174023_ calls bake the model layers for
		// the PlayerModel and for each mod model below.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, mc.m_91291_(), mc.m_91289_(), dispatcher.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		MultiBufferSource multibuffersource = ((RenderArmEvent) event).getMultiBufferSource();
		int packedLightIn = ((RenderArmEvent) event).getPackedLight();
		((RenderArmEvent) event).getPoseStack();
		// Reset the player model so the arm poses are copied from a neutral state
		PlayerModel playerModel = new PlayerModel(context.m_174023_(ModelLayers.f_171162_), false);
		// These fields get fixed constants instead of values from the event, so the base pose does
		// not carry over state from the player's full-body model.
		playerModel.f_102608_ = 0.0F;
		playerModel.f_102817_ = false;
		playerModel.f_102818_ = 0.0F;
		// m_6973_ receives the event's player and five zero arguments, so whatever it computes
		// depends only on the player and not on any movement inputs.
		playerModel.m_6973_(((RenderArmEvent) event).getPlayer(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		// These assignments come after m_6973_, so the zero stands no matter what that call wrote
		// to f_104203_ on either arm part.
		playerModel.f_102812_.f_104203_ = 0.0F;
		playerModel.f_102811_.f_104203_ = 0.0F;
		// Only one arm is drawn per event; this value chooses between LeftArm and RightArm in each
		// branch below.
		HumanoidArm hand = ((RenderArmEvent) event).getArm();
		// If DivergenFist is false, nothing is drawn, and the PlayerModel built above goes unused.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist) {
			// A true ArmRenderBool turns off all three variants here, even while DivergenFist is
			// on.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ArmRenderBool) {
				// The compare is exact, so only 1.0, 2.0 or 3.0 draws an arm; for example, 0.0 or
				// 2.5 draws nothing.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 1.0) {
					// The slim model is used only for an AbstractClientPlayer whose m_108564_
					// value equals "slim"; any other entity takes the wide branch.
					if (eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false) {
						// The default texture is kept unless m_135820_ on the mod path
						// divergent_fist.png returns non-null.
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist.png");
						// A new slim model is baked from its LAYER_LOCATION on every event, not
						// cached between frames.
						Modeldivergent_fistslim modeldivergenfcross = new Modeldivergent_fistslim(context.m_174023_(Modeldivergent_fistslim.LAYER_LOCATION));
						// Both arms copy their pose from the prepared PlayerModel, f_102812_ into
						// LeftArm and f_102811_ into RightArm, even though only one of them is
						// drawn.
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						// LEFT draws LeftArm, and every other arm value draws RightArm.
						if (hand == HumanoidArm.LEFT) {
							// The vertex consumer comes from the event's buffer source with a
							// RenderType made by m_110470_ from the chosen texture, together with
							// the event's packed light and OverlayTexture.f_118083_.
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					} else {
						// The wide branch repeats the slim steps, using the same texture fallback
						// and the same pose copy.
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist.png");
						// The wide model is baked from its own LAYER_LOCATION, which is the only
						// difference from the slim branch.
						Modeldivergent_fist modeldivergenfcross = new Modeldivergent_fist(context.m_174023_(Modeldivergent_fist.LAYER_LOCATION));
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						if (hand == HumanoidArm.LEFT) {
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					}
				} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 2.0) {
					if (eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false) {
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist2.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist2.png");
						// The slim model is used again, with only the texture differing from the
						// 1.0 slim case.
						Modeldivergent_fistslim modeldivergenfcross = new Modeldivergent_fistslim(context.m_174023_(Modeldivergent_fistslim.LAYER_LOCATION));
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						if (hand == HumanoidArm.LEFT) {
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					} else {
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist2.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist2.png");
						// The wide model for value 2.0 gets the same LeftArm and RightArm pose
						// copy before one arm is drawn.
						Modeldivergent_fist modeldivergenfcross = new Modeldivergent_fist(context.m_174023_(Modeldivergent_fist.LAYER_LOCATION));
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						if (hand == HumanoidArm.LEFT) {
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					}
				} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 3.0) {
					if (eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false) {
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist3.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist3.png");
						// The slim model for value 3.0 is again baked fresh on each event.
						Modeldivergent_fistslim modeldivergenfcross = new Modeldivergent_fistslim(context.m_174023_(Modeldivergent_fistslim.LAYER_LOCATION));
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						if (hand == HumanoidArm.LEFT) {
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					} else {
						ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergent_fist3.png") == null))
							texture = new ResourceLocation("jalvirio:textures/entities/divergent_fist3.png");
						// The wide model for value 3.0 closes the chain, and any other
						// DivergentFistNum falls through without drawing.
						Modeldivergent_fist modeldivergenfcross = new Modeldivergent_fist(context.m_174023_(Modeldivergent_fist.LAYER_LOCATION));
						modeldivergenfcross.LeftArm.m_104315_(playerModel.f_102812_);
						modeldivergenfcross.RightArm.m_104315_(playerModel.f_102811_);
						// As in every branch, the event's arm picks which of the two posed parts
						// receives the draw call.
						if (hand == HumanoidArm.LEFT) {
							modeldivergenfcross.LeftArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						} else {
							modeldivergenfcross.RightArm.m_104301_(((RenderArmEvent) event).getPoseStack(), ((RenderArmEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110470_(texture)), ((RenderArmEvent) event).getPackedLight(), OverlayTexture.f_118083_);
						}
					}
				}
			}
		}
	}
}
