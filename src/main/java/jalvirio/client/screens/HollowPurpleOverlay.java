/*
 * Draws up to three full-screen images over the GUI for the local player. The blue-and-red image
 * depends only on its own check; the two hollowpurple stages are tested only while the animation
 * check passes, and both draw, the second over the first, if both pass.
 */
package jalvirio.client.screens;

import jalvirio.procedures.ReturnBlueAndRedAnim0Procedure;
import jalvirio.procedures.ReturnHollowPurpleAnimProcedure;
import jalvirio.procedures.Returnhollowpurple1Procedure;
import jalvirio.procedures.Returnhollowpurple2Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hollow Purple's charge: the blue and red build-up, then its two stages while the animation runs.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class HollowPurpleOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;

		// This check stands apart from the animation gate below, so its image can show together
		// with either stage.
		if (ReturnBlueAndRedAnim0Procedure.execute(entity))
			event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/blueandred.png"), 0, 0, 0, 0, w, h, w, h);
		// Gate for the stage images: when it fails, neither stage procedure is called this frame,
		// whatever they would return.
		if (ReturnHollowPurpleAnimProcedure.execute(entity)) {
			if (Returnhollowpurple1Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/hollowpurple1.png"), 0, 0, 0, 0, w, h, w, h);
			if (Returnhollowpurple2Procedure.execute(entity))
				event.getGuiGraphics().m_280163_(new ResourceLocation("jalvirio:textures/screens/hollowpurple2.png"), 0, 0, 0, 0, w, h, w, h);
		}
	}
}
