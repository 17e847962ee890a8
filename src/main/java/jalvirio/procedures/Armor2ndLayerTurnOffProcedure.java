/*
 * Runs on the client for each living-entity render event. When the renderer is a player renderer
 * not marked KleidersIgnoreCancel, it draws the entity through a KleidersSkinRenderer that uses an
 * empty texture and has its vanilla layers cleared. If the entity also wears the Shinjuku Showdown
 * Gojo chestplate, it hides player model pieces 1 to 5 on the event's renderer. Both steps take
 * everything from the event, so the public entry point that takes only an entity does nothing.
 */
package jalvirio.procedures;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import jalvirio.init.JalvirioModItems;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class Armor2ndLayerTurnOffProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderLivingEvent event) {
		// Passes the event so the private execute can take the renderer, pose stack, buffers and
		// light from it.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		// With a null event, the private execute returns at its first check, so this call has no
		// effect.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null || !(event instanceof RenderLivingEvent))
			return;
		RenderLivingEvent evt = (RenderLivingEvent) event;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = Minecraft.m_91087_().m_91290_();
		// A renderer context is built from the client's current dispatcher and resource objects,
		// because KleidersSkinRenderer needs one to be constructed.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(),
				mc.f_91062_);
		// Creates an empty renderer for kleiders renderer
		Entity evtEntity = evt.getEntity();
		PlayerRenderer pr = null;
		PoseStack stack = evt.getPoseStack();
		if ((evt.getRenderer() instanceof PlayerRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
			ResourceLocation texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png");
			// The slim flag is true only when a client player's model name equals "slim". Any
			// other entity gets the default arms.
			KleidersSkinRenderer emptyRenderer = new KleidersSkinRenderer(context, evtEntity instanceof AbstractClientPlayer pl ? (pl).m_108564_().equals("slim") : false, texture);
			KleidersSkinRenderer renderer = emptyRenderer;
			// Clears vanilla layers of empty renderer
			emptyRenderer.clearLayers();
			// Renders the empty renderer
			emptyRenderer.m_7392_((AbstractClientPlayer) evt.getEntity(), evt.getEntity().m_146908_(), evt.getPartialTick(), evt.getPoseStack(), evt.getMultiBufferSource(), evt.getPackedLight());
		}
		// Non-living entities are checked against an empty stack, which never matches the
		// chestplate, so no pieces are hidden for them.
		if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_))
				.m_41720_() == JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get()) {
			// The same renderer check is repeated before each piece, and each call hides one
			// numbered piece on that renderer's model.
			if ((evt.getRenderer() instanceof PlayerRenderer modelRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				KleidersSkinRenderer.hidePlayerModelPiece(modelRenderer.m_7200_(), 1);
			}
			if ((evt.getRenderer() instanceof PlayerRenderer modelRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				KleidersSkinRenderer.hidePlayerModelPiece(modelRenderer.m_7200_(), 2);
			}
			if ((evt.getRenderer() instanceof PlayerRenderer modelRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				KleidersSkinRenderer.hidePlayerModelPiece(modelRenderer.m_7200_(), 4);
			}
			if ((evt.getRenderer() instanceof PlayerRenderer modelRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				KleidersSkinRenderer.hidePlayerModelPiece(modelRenderer.m_7200_(), 3);
			}
			if ((evt.getRenderer() instanceof PlayerRenderer modelRenderer) && !(evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				KleidersSkinRenderer.hidePlayerModelPiece(modelRenderer.m_7200_(), 5);
			}
		}
	}
}
