/*
 * Draws three jackpot-number reels near the top centre of the client HUD before each GUI render
 * while ReturnIdleDeathGambleProcedure reports true for the local player. Each frame, the three
 * displayed values ease toward the procedures' targets, and each value selects a vertical offset
 * into its own texture strip.
 */
package jalvirio.client.screens;

import jalvirio.procedures.ReturnIdleDeathGambleProcedure;
import jalvirio.procedures.ReturnJackpotNum1Procedure;
import jalvirio.procedures.ReturnJackpotNum2Procedure;
import jalvirio.procedures.ReturnJackpotNum3Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class IdleDeathGambleOverlayOverlay {

    /**
     * Shown values carry over between frames and across hidden periods, so a reel resumes from
     * where it last stopped.
     */
    private static float currentNum1 = 0;
    private static float currentNum2 = 0;
    private static float currentNum3 = 0;

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        // There is no local player before a world is joined, so nothing is drawn.
        Player entity = Minecraft.m_91087_().f_91074_;
        if (entity == null)
            return;

        if (ReturnIdleDeathGambleProcedure.execute(entity)) {
            float targetNum1 = (float) ReturnJackpotNum1Procedure.execute(entity);
            float targetNum2 = (float) ReturnJackpotNum2Procedure.execute(entity);
            float targetNum3 = (float) ReturnJackpotNum3Procedure.execute(entity);

            float smoothing = 0.5f;
            // Each frame closes half the remaining gap, so the rate depends on frame rate. From 0
            // toward 3 it goes 1.5, 2.25, 2.625 and so on.
            currentNum1 += (targetNum1 - currentNum1) * smoothing;
            currentNum2 += (targetNum2 - currentNum2) * smoothing;
            currentNum3 += (targetNum3 - currentNum3) * smoothing;

            // One unit equals one 128-pixel cell, and the clamp to 768 keeps the offset within the
            // sheet's seven cells. A value of 1.5 gives 192, halfway between two cells, which
            // makes the reel appear to scroll.
            int blitHeight1 = Mth.m_14045_((int)(currentNum1 * 128.0f), 0, 768);
            int blitHeight2 = Mth.m_14045_((int)(currentNum2 * 128.0f), 0, 768);
            int blitHeight3 = Mth.m_14045_((int)(currentNum3 * 128.0f), 0, 768);

            // Scales a 128x128 region of the 128x896 texture into a 64x64 square. The reels' x
            // positions sit 42 pixels apart.
            event.getGuiGraphics().m_280411_(
                new ResourceLocation("jalvirio:textures/screens/jackpotnum1.png"),
                w / 2 - 74, -1, 64, 64, 0, blitHeight1, 128, 128, 128, 896
            );

            event.getGuiGraphics().m_280411_(
                new ResourceLocation("jalvirio:textures/screens/jackpotnum2.png"),
                w / 2 - 32, -1, 64, 64, 0, blitHeight2, 128, 128, 128, 896
            );

            event.getGuiGraphics().m_280411_(
                new ResourceLocation("jalvirio:textures/screens/jackpotnum3.png"),
                w / 2 + 10, -1, 64, 64, 0, blitHeight3, 128, 128, 128, 896
            );
        }
    }
}
