/*
 * Listens for living-entity render events on the client and passes each one to a
 * KleidersSkinRenderer. The first pass uses the empty.png texture with the layers cleared. If the
 * entity's DivergenFist flag is set, a second pass follows with a texture chosen by
 * DivergentFistNum. Both passes run only when the event's renderer is a PlayerRenderer that is not
 * also a KleidersIgnoreCancel. The public one-argument execute supplies no event, so only the
 * subscriber path does any work. No code here cancels the event.
 */
package jalvirio.procedures;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;

import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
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
 * With Dist.CLIENT, Forge registers this subscriber only on the client, which keeps these
 * client-only render types out of a dedicated server.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class DivergenFistRenderProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onEventTriggered(RenderLivingEvent event) {
		// RenderLivingEvent fires for every living entity, not just players, so the checks inside
		// must filter by renderer type.
		execute(event, event.getEntity());
	}

	/**
	 * A null event fails the instanceof check at the top of the private execute, so this overload
	 * returns without doing anything.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * On the subscriber path, entity and eventEntity are the same object; the capability is read
	 * from entity, while the casts and the slim check use the event's entity.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderLivingEvent))
			return;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
		// A new renderer context is built on every event from the client's managers and font, and
		// it feeds each KleidersSkinRenderer created below.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, mc.m_91291_(), mc.m_91289_(), dispatcher.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		Entity eventEntity = ((RenderLivingEvent) event).getEntity();
		PlayerRenderer playerRenderer = null;
		((RenderLivingEvent) event).getPoseStack();
		// Draw the player with an empty texture and no layers first
		if (((RenderLivingEvent) event).getRenderer()instanceof PlayerRenderer && !(((RenderLivingEvent) event).getRenderer()instanceof KleidersIgnoreCancel)) {
			// The empty texture applies to the first pass regardless of the DivergenFist flag.
			ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png");
			// The slim model is chosen only for an AbstractClientPlayer whose m_108564_ value
			// equals "slim"; any other entity gets the non-slim model.
			KleidersSkinRenderer renderer = new KleidersSkinRenderer(context, eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false, texture);
			// Clearing the layers means this pass passes only the base body with the empty
			// texture, and no extra layers, to m_7392_.
			renderer.clearLayers();
			// The cast relies on a PlayerRenderer event always carrying an AbstractClientPlayer;
			// the event's partial tick, pose stack, buffer source and packed light pass through
			// unchanged.
			renderer.m_7392_((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity(), ((RenderLivingEvent) event).getEntity().m_146908_(), ((RenderLivingEvent) event).getPartialTick(), ((RenderLivingEvent) event).getPoseStack(), ((RenderLivingEvent) event).getMultiBufferSource(), ((RenderLivingEvent) event).getPackedLight());
		}

		// The overlay needs DivergenFist to be true. DivergentFistNum is compared exactly with
		// 1.0, 2.0 and 3.0, so a value such as 0.0 or 1.5 leaves only the first pass.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist) {
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 1.0) {
				if (((RenderLivingEvent) event).getRenderer()instanceof PlayerRenderer && !(((RenderLivingEvent) event).getRenderer()instanceof KleidersIgnoreCancel)) {
					// The fallback is the default texture; it is replaced by the mod's
					// divergentfist.png only when m_135820_ on that path returns non-null.
					ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergentfist.png") == null))
						texture = new ResourceLocation("jalvirio:textures/entities/divergentfist.png");
					// A second KleidersSkinRenderer is built here with its layers left in place,
					// unlike the first pass.
					KleidersSkinRenderer renderer = new KleidersSkinRenderer(context, eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false, texture);
					renderer.m_7392_((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity(), ((RenderLivingEvent) event).getEntity().m_146908_(), ((RenderLivingEvent) event).getPartialTick(), ((RenderLivingEvent) event).getPoseStack(), ((RenderLivingEvent) event).getMultiBufferSource(), ((RenderLivingEvent) event).getPackedLight());
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 2.0) {
				if (((RenderLivingEvent) event).getRenderer()instanceof PlayerRenderer && !(((RenderLivingEvent) event).getRenderer()instanceof KleidersIgnoreCancel)) {
					ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergentfist2.png") == null))
						texture = new ResourceLocation("jalvirio:textures/entities/divergentfist2.png");
					KleidersSkinRenderer renderer = new KleidersSkinRenderer(context, eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false, texture);
					renderer.m_7392_((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity(), ((RenderLivingEvent) event).getEntity().m_146908_(), ((RenderLivingEvent) event).getPartialTick(), ((RenderLivingEvent) event).getPoseStack(), ((RenderLivingEvent) event).getMultiBufferSource(), ((RenderLivingEvent) event).getPackedLight());
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 3.0) {
				if (((RenderLivingEvent) event).getRenderer()instanceof PlayerRenderer && !(((RenderLivingEvent) event).getRenderer()instanceof KleidersIgnoreCancel)) {
					ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
					if (!(ResourceLocation.m_135820_("jalvirio:textures/entities/divergentfist3.png") == null))
						texture = new ResourceLocation("jalvirio:textures/entities/divergentfist3.png");
					KleidersSkinRenderer renderer = new KleidersSkinRenderer(context, eventEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) eventEntity).m_108564_().equals("slim") : false, texture);
					renderer.m_7392_((AbstractClientPlayer) ((RenderLivingEvent) event).getEntity(), ((RenderLivingEvent) event).getEntity().m_146908_(), ((RenderLivingEvent) event).getPartialTick(), ((RenderLivingEvent) event).getPoseStack(), ((RenderLivingEvent) event).getMultiBufferSource(), ((RenderLivingEvent) event).getPackedLight());
				}
			}
		}
	}
}
