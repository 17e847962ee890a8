/*
 * While its procedure returns true, fills the screen with one frame of the Unlimited Void
 * animation, choosing the frame from a numeric value the player holds.
 */
package jalvirio.client.screens;

import jalvirio.procedures.ReturnUnlimitedVoidNumProcedure;
import jalvirio.procedures.UnlimitedVoidOverlayDisplayOverlayIngameProcedure;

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
 * The Unlimited Void view while its effect is on; the frame (0 to 5) is picked each tick.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class UnlimitedVoidOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		// Return before either procedure is called when there is no player.
		if (entity == null)
			return;

		if (UnlimitedVoidOverlayDisplayOverlayIngameProcedure.execute(entity)) {
			// Six 256x144 frames stacked in one strip.
			int frame = Mth.m_14045_((int) ReturnUnlimitedVoidNumProcedure.execute(entity), 0, 5);
			// The value is truncated to int and held within 0 to 5, so 2 reads from v = 288 in the
			// 864 px strip and 7 shows frame 5; the chosen 256x144 region is then stretched to
			// fill w by h.
			event.getGuiGraphics().m_280411_(new ResourceLocation("jalvirio:textures/screens/unlimitedvoid.png"), 0, 0, w, h, 0, frame * 144, 256, 144, 256, 864);
		}
	}
}
