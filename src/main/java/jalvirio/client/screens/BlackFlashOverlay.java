/*
 * On each GUI pre-render pass, runs six procedure checks on the local player and stretches the
 * matching blackflash image over the whole screen for every check that passes. The checks don't
 * depend on one another, so if several pass in the same frame all of them draw, in order 1 to 6,
 * each later image over the earlier ones.
 */
package jalvirio.client.screens;

import jalvirio.procedures.BlackFlashOverLayReturn4Procedure;
import jalvirio.procedures.BlackFlashOverLayReturn5Procedure;
import jalvirio.procedures.BlackFlashOverLayReturn6Procedure;
import jalvirio.procedures.BlackFlashOverlayReturn1Procedure;
import jalvirio.procedures.BlackFlashOverlayReturn2Procedure;
import jalvirio.procedures.BlackFlashOverlayReturn3Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The six black-flash frames, one for each BlackFlashScreenNum while BlackFlashBool is set.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class BlackFlashOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The window width and height serve both as the draw size and as the texture size in every
		// blit below.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		// With no local player there is nothing to test, so the method returns before any check or
		// drawing.
		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;

		// Passing w and h as both region size and texture size maps the full image onto the
		// rectangle from 0,0 to w,h, whatever the PNG's real pixel size.
		if (BlackFlashOverlayReturn1Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash1.png"), 0, 0, 0, 0, w, h, w, h);
		if (BlackFlashOverlayReturn2Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash2.png"), 0, 0, 0, 0, w, h, w, h);
		if (BlackFlashOverlayReturn3Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash3.png"), 0, 0, 0, 0, w, h, w, h);
		if (BlackFlashOverLayReturn4Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash4.png"), 0, 0, 0, 0, w, h, w, h);
		if (BlackFlashOverLayReturn5Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash5.png"), 0, 0, 0, 0, w, h, w, h);
		if (BlackFlashOverLayReturn6Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blackflash6.png"), 0, 0, 0, 0, w, h, w, h);
	}
}
