/*
 * Draws one line of text taken from the local player near the bottom centre of the screen on each
 * GUI render, and skips it when the string is empty.
 */
package jalvirio.client.screens;

import jalvirio.procedures.ReturnTextFeildProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The overlay text line, centred above the hotbar (about 6 px per character).
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class TextFieldOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		if (entity == null)
			return;

		// The procedure must return a non-null string; x is half the width minus 3 px per
		// character, so "hello" on a 320-wide window starts at 160 - 15 = 145, 60 px above the
		// bottom.
		String text = ReturnTextFeildProcedure.execute(entity);
		if (!text.isEmpty())
			event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, text, w / 2 - text.length() * 3, h - 60, -1, false);
	}
}
