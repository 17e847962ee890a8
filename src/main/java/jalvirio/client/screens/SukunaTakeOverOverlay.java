/*
 * Paints up to four full-screen take-over images on each GUI render, one for every stage procedure
 * that returns true for the local player. The four checks are independent, not a chain, so when
 * several hold at once all of their images are drawn, stacked in stage order with stage 4 on top.
 */
package jalvirio.client.screens;

import jalvirio.procedures.SukunaTakeOverReturn1Procedure;
import jalvirio.procedures.SukunaTakeOverReturn2Procedure;
import jalvirio.procedures.SukunaTakeOverReturn3Procedure;
import jalvirio.procedures.SukunaTakeOverReturn4Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The four stages of the take-over animation.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SukunaTakeOverOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		// Return before any stage procedure is called when there is no player to test.
		if (entity == null)
			return;

		// Each image passes the window size as both its drawn size and its texture size, so the
		// whole picture is stretched over the full screen.
		if (SukunaTakeOverReturn1Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/sukunatakeover1.png"), 0, 0, 0, 0, w, h, w, h);
		if (SukunaTakeOverReturn2Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/sukunatakeover2.png"), 0, 0, 0, 0, w, h, w, h);
		if (SukunaTakeOverReturn3Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/sukunatakeover3.png"), 0, 0, 0, 0, w, h, w, h);
		if (SukunaTakeOverReturn4Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/sukunatakeover4.png"), 0, 0, 0, 0, w, h, w, h);
	}
}
