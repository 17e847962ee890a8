/*
 * Draws the combat ability bar for the local player on each GUI render: a background, a
 * cursed-energy gauge with its number, three focus pips, an output gauge and an RCT icon, then
 * seven ability slots. Each value is fetched fresh every frame from a procedure, most of them
 * given the player, which decides whether an image shows and which sprite cell it uses; nothing is
 * kept between frames. Every y position is an offset up from h, so the bar follows the bottom of
 * the window. Later draws cover earlier ones, and that call order is what layers frames, cooldown
 * shading and the final disabled cover.
 */
package jalvirio.client.screens;

import jalvirio.procedures.CEReturn10Procedure;
import jalvirio.procedures.CEReturn11Procedure;
import jalvirio.procedures.CEReturn12Procedure;
import jalvirio.procedures.CEReturn1Procedure;
import jalvirio.procedures.CEReturn2Procedure;
import jalvirio.procedures.CEReturn3Procedure;
import jalvirio.procedures.CEReturn4Procedure;
import jalvirio.procedures.CEReturn5Procedure;
import jalvirio.procedures.CEReturn6Procedure;
import jalvirio.procedures.CEReturn7Procedure;
import jalvirio.procedures.CEReturn8Procedure;
import jalvirio.procedures.CEReturn9Procedure;
import jalvirio.procedures.CEReturnLength1Procedure;
import jalvirio.procedures.CEReturnLength2Procedure;
import jalvirio.procedures.CEReturnLength3Procedure;
import jalvirio.procedures.CEReturnLength4Procedure;
import jalvirio.procedures.CEReturnLength5Procedure;
import jalvirio.procedures.CEReturnLength6Procedure;
import jalvirio.procedures.CEReturnLength7Procedure;
import jalvirio.procedures.CEReturnProcedure;
import jalvirio.procedures.CEReturnnumProcedure;
import jalvirio.procedures.FocusReturn1Procedure;
import jalvirio.procedures.FocusReturn2Procedure;
import jalvirio.procedures.FocusReturn3Procedure;
import jalvirio.procedures.FocusSpriteReturnProcedure;
import jalvirio.procedures.Holdability1Procedure;
import jalvirio.procedures.Holdability2Procedure;
import jalvirio.procedures.Holdability3Procedure;
import jalvirio.procedures.Holdability4Procedure;
import jalvirio.procedures.Holdability5Procedure;
import jalvirio.procedures.Holdability6Procedure;
import jalvirio.procedures.Holdability7Procedure;
import jalvirio.procedures.MainAbilityOverlayDisplayOverlayIngameProcedure;
import jalvirio.procedures.ReturnAbility1Procedure;
import jalvirio.procedures.ReturnAbility2Procedure;
import jalvirio.procedures.ReturnAbility3Procedure;
import jalvirio.procedures.ReturnAbility4Procedure;
import jalvirio.procedures.ReturnAbility5Procedure;
import jalvirio.procedures.ReturnAbility6Procedure;
import jalvirio.procedures.ReturnAbility7Procedure;
import jalvirio.procedures.ReturnAbilityChant1Procedure;
import jalvirio.procedures.ReturnAbilityChant2Procedure;
import jalvirio.procedures.ReturnAbilityChant3Procedure;
import jalvirio.procedures.ReturnAbilityChant4Procedure;
import jalvirio.procedures.ReturnAbilityChant5Procedure;
import jalvirio.procedures.ReturnAbilityChant6Procedure;
import jalvirio.procedures.ReturnAbilityChant7Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown1Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown2Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown3Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown4Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown5Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown6Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown7Procedure;
import jalvirio.procedures.ReturnAbilityDisableProcedure;
import jalvirio.procedures.ReturnAbilityFlow1Procedure;
import jalvirio.procedures.ReturnAbilityFlow2Procedure;
import jalvirio.procedures.ReturnAbilityFlow3Procedure;
import jalvirio.procedures.ReturnAbilityFlow4Procedure;
import jalvirio.procedures.ReturnAbilityFlow5Procedure;
import jalvirio.procedures.ReturnAbilityFlow6Procedure;
import jalvirio.procedures.ReturnAbilityFlow7Procedure;
import jalvirio.procedures.ReturnAbilityKeybind1Procedure;
import jalvirio.procedures.ReturnAbilityKeybind2Procedure;
import jalvirio.procedures.ReturnAbilityKeybind3Procedure;
import jalvirio.procedures.ReturnAbilityKeybind4Procedure;
import jalvirio.procedures.ReturnAbilityKeybind5Procedure;
import jalvirio.procedures.ReturnAbilityKeybind6Procedure;
import jalvirio.procedures.ReturnAbilityKeybind7Procedure;
import jalvirio.procedures.ReturnCoolDownNum1Procedure;
import jalvirio.procedures.ReturnCoolDownNum2Procedure;
import jalvirio.procedures.ReturnCoolDownNum3Procedure;
import jalvirio.procedures.ReturnCoolDownNum4Procedure;
import jalvirio.procedures.ReturnCoolDownNum5Procedure;
import jalvirio.procedures.ReturnCoolDownNum6Procedure;
import jalvirio.procedures.ReturnCoolDownNum7Procedure;
import jalvirio.procedures.ReturnMaxiumOutput1Procedure;
import jalvirio.procedures.ReturnMaxiumOutput2Procedure;
import jalvirio.procedures.ReturnMaxiumOutput3Procedure;
import jalvirio.procedures.ReturnMaxiumOutput4Procedure;
import jalvirio.procedures.ReturnMaxiumOutput5Procedure;
import jalvirio.procedures.ReturnMaxiumOutput6Procedure;
import jalvirio.procedures.ReturnMaxiumOutput7Procedure;
import jalvirio.procedures.ReturnRCTProcedure;
import jalvirio.procedures.Toggleability1Procedure;
import jalvirio.procedures.Toggleability2Procedure;
import jalvirio.procedures.Toggleability3Procedure;
import jalvirio.procedures.Toggleability4Procedure;
import jalvirio.procedures.Toggleability5Procedure;
import jalvirio.procedures.Toggleability6Procedure;
import jalvirio.procedures.Toggleability7Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The ability bar, shown only in combat mode.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class MainAbilityOverlay {
	/**
	 * Fires before the GUI is rendered on each frame, so every procedure called below runs once
	 * per frame and its cost is paid continuously.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Only the height is read: x positions are fixed from the left edge, and each y is h minus
		// a constant, e.g. the background top at h - 50 and the key labels at h - 18.
		int h = event.getWindow().m_85446_();

		Player entity = Minecraft.m_91087_().f_91074_;
		// Without a player there is nothing to read; returning here keeps null from reaching any
		// procedure, since each entity-taking one is handed this player.
		if (entity == null)
			return;

		// One gate for the whole bar: when it returns false, not even the background is drawn and
		// no other procedure below is called.
		if (MainAbilityOverlayDisplayOverlayIngameProcedure.execute(entity)) {
			GuiGraphics gui = event.getGuiGraphics();
			// One font is shared by the cursed-energy number, the cooldown counts and the key
			// labels.
			Font font = Minecraft.m_91087_().f_91062_;
			// The bar sits in the bottom-left corner: the cursed-energy gauge on top, the seven slots
			// below it.
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitybar.png"), 4, h - 50, 0, 0, 148, 46, 148, 46);
			// Thirteen segments of 9 px, each lit once cursed energy reaches its share of the maximum.
			if (CEReturn1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 8, h - 46, 0, 0, 9, 5, 9, 5);
			// Each segment has its own test and sits 9 px right of the one before (8, 17, 26 and
			// on to 116), all on row h - 46; nothing here makes them light left to right, so a
			// solid fill relies on the thresholds the procedures use.
			if (CEReturn2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 17, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 26, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 35, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 44, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 53, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 62, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn8Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 71, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn9Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 80, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn10Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 89, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn11Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 98, h - 46, 0, 0, 9, 5, 9, 5);
			if (CEReturn12Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 107, h - 46, 0, 0, 9, 5, 9, 5);
			// The thirteenth segment is gated by CEReturnProcedure instead of a numbered one;
			// starting at x 116 it ends at 125, the gauge's right edge.
			if (CEReturnProcedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/cesegment.png"), 116, h - 46, 0, 0, 9, 5, 9, 5);
			// The number is right-aligned to the gauge's end, 6 px per digit.
			if (CEReturnLength1Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 119, h - 58, -16737793, false);
			// With six pixels per digit, a length-3 value starts at 119 - 2 * 6 = 107, so its last
			// digit lands in the same column as a one-digit value drawn at 119.
			if (CEReturnLength2Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 113, h - 58, -16737793, false);
			if (CEReturnLength3Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 107, h - 58, -16737793, false);
			if (CEReturnLength4Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 101, h - 58, -16737793, false);
			if (CEReturnLength5Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 95, h - 58, -16737793, false);
			if (CEReturnLength6Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 89, h - 58, -16737793, false);
			// The length tests are separate ifs, not a chain, so the number is drawn once for
			// every length procedure that returns true, and each branch asks CEReturnnumProcedure
			// for the text again.
			if (CEReturnLength7Procedure.execute(entity))
				gui.m_280056_(font, CEReturnnumProcedure.execute(entity), 83, h - 58, -16737793, false);
			// Focus pips are 5 px squares 7 px apart (8, 15, 22) on row h - 57, each lit by its
			// own procedure, at the left end of the row the number uses.
			if (FocusReturn1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/focuspip.png"), 8, h - 57, 0, 0, 5, 5, 5, 5);
			if (FocusReturn2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/focuspip.png"), 15, h - 57, 0, 0, 5, 5, 5, 5);
			if (FocusReturn3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/focuspip.png"), 22, h - 57, 0, 0, 5, 5, 5, 5);
			// Output gauge: ten 16 px frames, 100 % output at frame 0 down to 10 % at frame 9.
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/outputgauge.png"), 130, h - 62, (int) FocusSpriteReturnProcedure.execute(entity) * 16, 0, 16, 16, 160, 16);
			// The output gauge just drawn takes its frame as (int) value * 16, and the cast binds
			// before the multiply, so 2.9 becomes 2 and reads from u = 32, the third frame. The
			// RCT icon sits at x 148, 2 px right of the 16 px gauge, which ends at 146.
			if (ReturnRCTProcedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/rctactive.png"), 148, h - 62, 0, 0, 16, 16, 16, 16);
			// Slot 1
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 10, h - 36, Mth.m_14045_(((int) ReturnAbility1Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			// The icon drawn above uses (int) id * 14 as its strip offset, held within 0 to 1106,
			// the left edge of the last of the 80 cells in the 1120 px strip: id 3 reads from 42,
			// a negative id shows cell 0 and an id past 79 shows cell 79. The 18 px held frame
			// sits 2 px up and left of the 14 px icon, ringing it with a 2 px border.
			if (Holdability1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 8, h - 38, 0, 0, 18, 18, 18, 18);
			// Toggled is drawn after held at the same spot, so if both procedures return true the
			// toggled frame is the one on top.
			if (Toggleability1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 8, h - 38, 0, 0, 18, 18, 18, 18);
			// Chant, flow and max-output pips are 5 px squares 6 px apart on row h - 40 (8, 14, 20
			// for slot 1), starting 2 px above the frame's top edge.
			if (ReturnAbilityChant1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 8, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 14, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput1Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 20, h - 40, 0, 0, 5, 5, 5, 5);
			// The cooldown shade matches the icon's 14 px square exactly, and its count is drawn
			// after it, 1 px right and 3 px down, so the text stays above the shade; both appear
			// only while this slot's cooldown procedure returns true.
			if (ReturnAbilityCoolDown1Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 10, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum1Procedure.execute(entity), 11, h - 33, -1, false);
			}
			// The keybind procedure takes no player, so the label does not vary with the player's
			// data; it is drawn 4 px into the slot at h - 18, below the frame, which ends at h -
			// 20.
			String key1 = ReturnAbilityKeybind1Procedure.execute();
			// GLFW gives no name for keys it cannot print.
			if (key1 != null)
				gui.m_280056_(font, key1, 14, h - 18, -1, false);
			// Slot 2
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 30, h - 36, Mth.m_14045_(((int) ReturnAbility2Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			// Slots 2 to 7 repeat slot 1 shifted 20 px right per slot: icon x = 10 + 20 * (n - 1),
			// so slot 2 is at 30 and slot 7 at 130, and every frame, pip, count and label moves by
			// the same 20.
			if (Holdability2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 28, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 28, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 28, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 34, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput2Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 40, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityCoolDown2Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 30, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum2Procedure.execute(entity), 31, h - 33, -1, false);
			}
			// Each key label is fetched and checked on its own, so a key with no printable name
			// leaves only its own slot unlabelled.
			String key2 = ReturnAbilityKeybind2Procedure.execute();
			if (key2 != null)
				gui.m_280056_(font, key2, 34, h - 18, -1, false);
			// Slot 3
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 50, h - 36, Mth.m_14045_(((int) ReturnAbility3Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			// Frames of neighbouring slots do not touch: slot 2's ends at 46 and slot 3's starts
			// at 48, leaving a 2 px gap, since 18 px frames sit in a 20 px stride.
			if (Holdability3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 48, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 48, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 48, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 54, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput3Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 60, h - 40, 0, 0, 5, 5, 5, 5);
			// Only this slot's own cooldown procedure gates its shade, so each slot shows its
			// shade and count independently of the others.
			if (ReturnAbilityCoolDown3Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 50, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum3Procedure.execute(entity), 51, h - 33, -1, false);
			}
			String key3 = ReturnAbilityKeybind3Procedure.execute();
			if (key3 != null)
				gui.m_280056_(font, key3, 54, h - 18, -1, false);
			// Slot 4
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 70, h - 36, Mth.m_14045_(((int) ReturnAbility4Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			// Slot 4 at x 70 is the middle of the seven; its icon's centre at 77 lies one pixel
			// left of the background's centre at 4 + 148 / 2 = 78.
			if (Holdability4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 68, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 68, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 68, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 74, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput4Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 80, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityCoolDown4Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 70, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum4Procedure.execute(entity), 71, h - 33, -1, false);
			}
			String key4 = ReturnAbilityKeybind4Procedure.execute();
			if (key4 != null)
				gui.m_280056_(font, key4, 74, h - 18, -1, false);
			// Slot 5
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 90, h - 36, Mth.m_14045_(((int) ReturnAbility5Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			if (Holdability5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 88, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 88, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 88, h - 40, 0, 0, 5, 5, 5, 5);
			// Slot 5's three pips sit at 88, 94 and 100; being 5 px wide, each leaves a 1 px gap
			// to the next.
			if (ReturnAbilityFlow5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 94, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput5Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 100, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityCoolDown5Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 90, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum5Procedure.execute(entity), 91, h - 33, -1, false);
			}
			String key5 = ReturnAbilityKeybind5Procedure.execute();
			if (key5 != null)
				gui.m_280056_(font, key5, 94, h - 18, -1, false);
			// Slot 6
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 110, h - 36, Mth.m_14045_(((int) ReturnAbility6Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			if (Holdability6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 108, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 108, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 108, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 114, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput6Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 120, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityCoolDown6Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 110, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum6Procedure.execute(entity), 111, h - 33, -1, false);
			}
			String key6 = ReturnAbilityKeybind6Procedure.execute();
			if (key6 != null)
				gui.m_280056_(font, key6, 114, h - 18, -1, false);
			// Slot 7
			gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), 130, h - 36, Mth.m_14045_(((int) ReturnAbility7Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14, 1120, 14);
			// Slot 7's frame ends at 146 and its last pip at 145, both inside the background,
			// which runs from x 4 to 152.
			if (Holdability7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityheld.png"), 128, h - 38, 0, 0, 18, 18, 18, 18);
			if (Toggleability7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitytoggled.png"), 128, h - 38, 0, 0, 18, 18, 18, 18);
			if (ReturnAbilityChant7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitychant.png"), 128, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityFlow7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilityflow.png"), 134, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnMaxiumOutput7Procedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitymaxoutput.png"), 140, h - 40, 0, 0, 5, 5, 5, 5);
			if (ReturnAbilityCoolDown7Procedure.execute(entity)) {
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"), 130, h - 36, 0, 0, 14, 14, 14, 14);
				gui.m_280056_(font, ReturnCoolDownNum7Procedure.execute(entity), 131, h - 33, -1, false);
			}
			String key7 = ReturnAbilityKeybind7Procedure.execute();
			if (key7 != null)
				gui.m_280056_(font, key7, 134, h - 18, -1, false);
			// Drawn last so it covers the whole slot row: 140 px from x 6 reaches 146, the right
			// edge of slot 7's frame, and rows h - 38 to h - 20 match the frames. The pips
			// starting at h - 40 keep their top 2 px visible, and the key labels at h - 18 stay
			// uncovered.
			if (ReturnAbilityDisableProcedure.execute(entity))
				gui.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitydisabled.png"), 6, h - 38, 0, 0, 140, 18, 140, 18);
		}
	}
}
