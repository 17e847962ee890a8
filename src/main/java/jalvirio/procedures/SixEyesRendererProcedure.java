/*
 * Replaces how players are drawn when a living entity is rendered on the client. For a player
 * renderer not tagged KleidersIgnoreCancel, it first runs a KleidersSkinRenderer over the event's
 * pose stack, buffers and light, with cleared layers and the empty texture. Then, if the entity's
 * capability has SixEyes set and eyetype is 1, 2 or 3, it runs a second KleidersSkinRenderer with
 * the matching sixeyetype texture. Only the event handler reaches the drawing code; the public
 * single-argument entry passes no event.
 */
package jalvirio.procedures;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;

import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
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

/**
 * Subscribed for the client dist only, so this handler is not registered on a dedicated server.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SixEyesRendererProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onEventTriggered(RenderLivingEvent event) {
		// Hands the event and its entity to the shared body, which needs the event for every later
		// step.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		// With a null event the guard in the private overload returns at once, so this entry point
		// draws nothing.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// Both checks are required because every later step casts the event to RenderLivingEvent.
		if (entity == null || !(event instanceof RenderLivingEvent))
			return;
		boolean glow = false;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = Minecraft.m_91087_().m_91290_();
		// The context is rebuilt on each call from the Minecraft client's components, and every
		// KleidersSkinRenderer below is built with it.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis,
				Minecraft.m_91087_().m_91291_(), Minecraft.m_91087_().m_91289_(), dis.m_234586_(),
				Minecraft.m_91087_().m_91098_(), Minecraft.m_91087_().m_167973_(), Minecraft.m_91087_().f_91062_);
		Entity playerToRender = ((RenderLivingEvent) event).getEntity();
		PlayerRenderer renderer = null;
		ResourceLocation texture = null;
		((RenderLivingEvent) event).getPoseStack();
		float ageInTicks = 0;
		float partialTicks = 0;
		// Only player renderers without the KleidersIgnoreCancel marker are handled; each eye
		// branch below repeats the same test.
		if (((RenderLivingEvent) event).getRenderer() instanceof PlayerRenderer
				&& !(((RenderLivingEvent) event).getRenderer() instanceof KleidersIgnoreCancel)) {
			texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png");
			// The slim flag is true only for an AbstractClientPlayer whose m_108564_ value equals
			// "slim"; any other entity gets false.
			KleidersSkinRenderer kleidersskinrenderer = new KleidersSkinRenderer(context,
					playerToRender instanceof AbstractClientPlayer clientPlayer ? (clientPlayer).m_108564_().equals("slim") : false,
					texture);
			kleidersskinrenderer.clearLayers();
			// The entity's m_146908_ value, partial tick, pose stack, buffer source and packed
			// light all come straight from the event.
			kleidersskinrenderer.m_7392_(((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity()),
					((RenderLivingEvent) event).getEntity().m_146908_(), ((RenderLivingEvent) event).getPartialTick(),
					((RenderLivingEvent) event).getPoseStack(), ((RenderLivingEvent) event).getMultiBufferSource(),
					((RenderLivingEvent) event).getPackedLight());
		}
		partialTicks = ((RenderLivingEvent) event).getPartialTick();
		ageInTicks = (float) ((RenderLivingEvent) event).getEntity().f_19797_ + partialTicks;
		int k = glow ? 0xF000F0 : ((RenderLivingEvent) event).getPackedLight();
		MultiBufferSource bl = index -> {
			return ((RenderLivingEvent) event).getMultiBufferSource()
					.m_6299_(RenderType.m_110446_(new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png")));
		};
		MultiBufferSource bl2 = index -> {
			return ((RenderLivingEvent) event).getMultiBufferSource().m_6299_(RenderType.m_110436_(
					new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png"),
					(float) 0, (float) 0));
		};
		// Each check reads the capability again; an entity without it falls back to a fresh
		// PlayerVariables, so the default SixEyes value decides.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).SixEyes) {
			// eyetype picks the texture: 1, 2 and 3 map to sixeyetype1, 2 and 3, and any other
			// value adds no eye pass.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).eyetype == 1) {
				if (((RenderLivingEvent) event).getRenderer() instanceof PlayerRenderer
						&& !(((RenderLivingEvent) event).getRenderer() instanceof KleidersIgnoreCancel)) {
					texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					// default.png stays the texture unless m_135820_ returns non-null for the
					// jalvirio path.
					if (ResourceLocation.m_135820_("jalvirio:textures/entities/sixeyetype1.png") != null)
						texture = new ResourceLocation("jalvirio:textures/entities/sixeyetype1.png");
					(new KleidersSkinRenderer(context, false, texture)).m_7392_(
							((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity()),
							((RenderLivingEvent) event).getEntity().m_146908_(),
							((RenderLivingEvent) event).getPartialTick(),
							((RenderLivingEvent) event).getPoseStack(),
							((RenderLivingEvent) event).getMultiBufferSource(),
							((RenderLivingEvent) event).getPackedLight());
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).eyetype == 2) {
				if (((RenderLivingEvent) event).getRenderer() instanceof PlayerRenderer
						&& !(((RenderLivingEvent) event).getRenderer() instanceof KleidersIgnoreCancel)) {
					texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("jalvirio:textures/entities/sixeyetype2.png") != null)
						texture = new ResourceLocation("jalvirio:textures/entities/sixeyetype2.png");
					(new KleidersSkinRenderer(context, false, texture)).m_7392_(
							((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity()),
							((RenderLivingEvent) event).getEntity().m_146908_(),
							((RenderLivingEvent) event).getPartialTick(),
							((RenderLivingEvent) event).getPoseStack(),
							((RenderLivingEvent) event).getMultiBufferSource(),
							((RenderLivingEvent) event).getPackedLight());
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).eyetype == 3) {
				if (((RenderLivingEvent) event).getRenderer() instanceof PlayerRenderer
						&& !(((RenderLivingEvent) event).getRenderer() instanceof KleidersIgnoreCancel)) {
					texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("jalvirio:textures/entities/sixeyetype3.png") != null)
						texture = new ResourceLocation("jalvirio:textures/entities/sixeyetype3.png");
					(new KleidersSkinRenderer(context, false, texture)).m_7392_(
							((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity()),
							((RenderLivingEvent) event).getEntity().m_146908_(),
							((RenderLivingEvent) event).getPartialTick(),
							((RenderLivingEvent) event).getPoseStack(),
							((RenderLivingEvent) event).getMultiBufferSource(),
							((RenderLivingEvent) event).getPackedLight());
				}
			}
		}
	}

}
