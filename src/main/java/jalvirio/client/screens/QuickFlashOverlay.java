/*
 * Lays the quick-flash image over the entire screen on each GUI render whenever its procedure
 * returns true for the local player, holding no state of its own.
 */
package jalvirio.client.screens;

import jalvirio.procedures.QuickFlashOverlayDisplayOverlayIngameProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Screen tint while the Quick Flash effect is on.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class QuickFlashOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		// No player means nothing to check; return before the procedure is handed null.
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;

		// The window width and height serve as both drawn size and texture size, so the full image
		// is stretched over the screen whatever its size.
		if (QuickFlashOverlayDisplayOverlayIngameProcedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/quickflashoverlay.png"), 0, 0, 0, 0, w, h, w, h);
	}
}
