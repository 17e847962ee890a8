/*
 * Draws one 128 by 32 frame from a vertical sprite sheet, centred horizontally and 30 pixels below
 * the screen's middle, and picks the row from the player's chant number. The red sheet is drawn
 * the same way when its own check passes, over the first if both pass in one frame.
 */
package jalvirio.client.screens;

import jalvirio.procedures.ReturnChantNumProcedure;
import jalvirio.procedures.ReturnIfChantingProcedure;
import jalvirio.procedures.ReturnIfChantingRedProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The chant strip: ChantNum 7 to 13 steps through the first chant, 14 to 19 through the red one.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class ChantOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;

		// Row offset is (ChantNum − 7) × 32, clamped to 0..192 in a 224-tall sheet of seven
		// frames; ChantNum 9 gives 64, the third frame, and 5 clamps to 0.
		if (ReturnIfChantingProcedure.execute(entity))
			event.getGuiGraphics().m_280411_(new ResourceLocation("jalvirio:textures/screens/chant.png"), w / 2 - 64, h / 2 + 30, 128, 32, 0,
					Mth.m_14045_(((int) ReturnChantNumProcedure.execute(entity) - 7) * 32, 0, 192), 128, 32, 128, 224);
		// Red sheet is 192 tall, six frames: (ChantNum − 14) × 32 clamped to 0..160, so 16 picks
		// 64 and 25 stops at 160.
		if (ReturnIfChantingRedProcedure.execute(entity))
			event.getGuiGraphics().m_280411_(new ResourceLocation("jalvirio:textures/screens/chantred.png"), w / 2 - 64, h / 2 + 30, 128, 32, 0,
					Mth.m_14045_(((int) ReturnChantNumProcedure.execute(entity) - 14) * 32, 0, 160), 128, 32, 128, 192);
	}
}
