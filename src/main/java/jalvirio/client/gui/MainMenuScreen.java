/*
 * Client-side screen for a container menu that shows an ability loadout, XP and mastery progress,
 * traits and a model of an entity that turns toward the mouse, and turns clicks into numbered
 * button messages. Every shown value comes from a static procedure that takes the stored player
 * and is called again on each frame, so the screen keeps no game state of its own. The background
 * step layers textures in a fixed order, the label step adds text, and the draw step adds the
 * model and hover tooltips on top. Init creates 29 image buttons with ids 0 to 28; each press
 * sends its id and the menu's x, y, z to the server and runs the same action on the client. All
 * positions are offsets from one anchor that the base class works out from the zero sizes set in
 * the constructor.
 */
package jalvirio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import jalvirio.JalvirioMod;
import jalvirio.network.MainMenuButtonMessage;
import jalvirio.procedures.DisplayBoggieWoggieProcedure;
import jalvirio.procedures.DisplayCEProcedure;
import jalvirio.procedures.DisplayIdleDeathGambleProcedure;
import jalvirio.procedures.DisplayLimitLessReturnProcedure;
import jalvirio.procedures.DisplayMeleeProcedure;
import jalvirio.procedures.DisplayPuppetManipulationProcedure;
import jalvirio.procedures.DisplayShrineProcedure;
import jalvirio.procedures.DisplayVesselProcedure;
import jalvirio.procedures.DisplayWeaponProcedure;
import jalvirio.procedures.Presetswich1Procedure;
import jalvirio.procedures.Presetswich2Procedure;
import jalvirio.procedures.ReturnAbility1Procedure;
import jalvirio.procedures.ReturnAbility2Procedure;
import jalvirio.procedures.ReturnAbility3Procedure;
import jalvirio.procedures.ReturnAbility4Procedure;
import jalvirio.procedures.ReturnAbility5Procedure;
import jalvirio.procedures.ReturnAbility6Procedure;
import jalvirio.procedures.ReturnAbility7Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown1Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown2Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown3Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown4Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown5Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown6Procedure;
import jalvirio.procedures.ReturnAbilityCoolDown7Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion1Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion2Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion3Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion4Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion5Procedure;
import jalvirio.procedures.ReturnAbilityMenuDescribsion6Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu1Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu2Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu3Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu4Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu5Procedure;
import jalvirio.procedures.ReturnAbilitySlotMenu6Procedure;
import jalvirio.procedures.ReturnCEMastery1Procedure;
import jalvirio.procedures.ReturnCEMastery2Procedure;
import jalvirio.procedures.ReturnCEMastery3Procedure;
import jalvirio.procedures.ReturnCEMastery4Procedure;
import jalvirio.procedures.ReturnCEMastery5Procedure;
import jalvirio.procedures.ReturnCoolDownNum1Procedure;
import jalvirio.procedures.ReturnCoolDownNum2Procedure;
import jalvirio.procedures.ReturnCoolDownNum3Procedure;
import jalvirio.procedures.ReturnCoolDownNum4Procedure;
import jalvirio.procedures.ReturnCoolDownNum5Procedure;
import jalvirio.procedures.ReturnCoolDownNum6Procedure;
import jalvirio.procedures.ReturnCoolDownNum7Procedure;
import jalvirio.procedures.ReturnInnateMastery1Procedure;
import jalvirio.procedures.ReturnInnateMastery2Procedure;
import jalvirio.procedures.ReturnInnateMastery3Procedure;
import jalvirio.procedures.ReturnInnateMastery4Procedure;
import jalvirio.procedures.ReturnInnateMastery5Procedure;
import jalvirio.procedures.ReturnLevelProcedure;
import jalvirio.procedures.ReturnMasteryProcedure;
import jalvirio.procedures.ReturnMeleeMastery1Procedure;
import jalvirio.procedures.ReturnMeleeMastery2Procedure;
import jalvirio.procedures.ReturnMeleeMastery3Procedure;
import jalvirio.procedures.ReturnMeleeMastery4Procedure;
import jalvirio.procedures.ReturnMeleeMastery5Procedure;
import jalvirio.procedures.ReturnPerfectBodyProcedure;
import jalvirio.procedures.ReturnPlayerProcedure;
import jalvirio.procedures.ReturnSixEyesProcedure;
import jalvirio.procedures.ReturnTheSparksOfBlackProcedure;
import jalvirio.procedures.ReturnTraitTextProcedure;
import jalvirio.procedures.ReturnWeaponMastery1Procedure;
import jalvirio.procedures.ReturnWeaponMastery2Procedure;
import jalvirio.procedures.ReturnWeaponMastery3Procedure;
import jalvirio.procedures.ReturnWeaponMastery4Procedure;
import jalvirio.procedures.ReturnWeaponMastery5Procedure;
import jalvirio.procedures.ReturnXpPercentage1Procedure;
import jalvirio.procedures.ReturnXpPercentage2Procedure;
import jalvirio.procedures.ReturnXpPercentage3Procedure;
import jalvirio.procedures.ReturnXpPercentage4Procedure;
import jalvirio.procedures.ReturnXpPercentage5Procedure;
import jalvirio.procedures.ReturnXpProcedure;
import jalvirio.world.inventory.MainMenuMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Nothing read from the player is cached between frames, so a change to any value the procedures
 * read shows up on the next draw.
 */
public class MainMenuScreen extends AbstractContainerScreen<MainMenuMenu> {
	/**
	 * Static alias of the menu's shared map. Init stores every button here under "button:" plus
	 * its field name. Because the map is static, the entries outlive this screen instance. Because
	 * the keys are fixed, running init again replaces the entries rather than adding more.
	 */
	private final static HashMap<String, Object> guistate = MainMenuMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu. It is passed unchanged with every button message and to the
	 * local handler, and nothing else in this screen reads it.
	 */
	private final int x, y, z;
	/**
	 * Player passed to every procedure call in this class and to the local button handler.
	 */
	private final Player entity;
	/**
	 * One field per button built in init. Ids follow the order of this list: 0 for the first name
	 * through 28 for the last.
	 */
	ImageButton imagebutton_chategoryempty, imagebutton_chategoryempty1, imagebutton_chategoryempty2,
			imagebutton_chategoryempty3, imagebutton_emptyabilityslot, imagebutton_emptyabilityslot1,
			imagebutton_emptyabilityslot2, imagebutton_emptyabilityslot3, imagebutton_emptyabilityslot4,
			imagebutton_emptyabilityslot5, imagebutton_emptyabilityslot6, imagebutton_preset1, imagebutton_preset2,
			imagebutton_emptybindingvow, imagebutton_chategoryempty4, imagebutton_chategoryempty5,
			imagebutton_emptyabilityslot7, imagebutton_emptyabilityslot8, imagebutton_emptyabilityslot9,
			imagebutton_emptyabilityslot10, imagebutton_emptyabilityslot11, imagebutton_emptyabilityslot12,
			imagebutton_redcrossremoveability, imagebutton_redcrosshighlighted, imagebutton_redcrossremoveability1,
			imagebutton_redcrossremoveability2, imagebutton_redcrossremoveability3, imagebutton_redcrossremoveability4,
			imagebutton_redcrossremoveability5;

	/**
	 * Copies world, position and player out of the menu, so the draw and press code can reach them
	 * without going back through the container.
	 */
	public MainMenuScreen(MainMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class computes the anchor fields this.f_97735_ and this.f_97736_ from these two
		// sizes when the screen initialises. With both at zero, every offset in this screen is
		// measured from that single anchor, which is why many offsets are negative.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	/**
	 * Drawn first in the background step, at the anchor, with this.f_97726_ by this.f_97727_ as
	 * its size.
	 */
	private static final ResourceLocation texture = new ResourceLocation("jalvirio:textures/screens/main_menu.png");

	/**
	 * Per-frame draw, with layers in this order: the backdrop; then the base class's background
	 * textures, widgets and labels; then the entity model; then the base tooltip; then the custom
	 * hover tooltips. Each later layer sits over the earlier ones, so the tooltips always appear
	 * above the model and the buttons.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The pattern match skips the model when the procedure returns anything that is not a
		// LivingEntity, null included. The model sits at anchor +133, -33 with scale 30. Each
		// angle is the atan of the mouse distance divided by 40, so a cursor 40 pixels left of x
		// +133 gives atan(1), about 0.785 radians, and the angle then grows ever more slowly
		// toward pi/2. The vertical angle is measured from anchor -82, not from the model's y.
		if (ReturnPlayerProcedure.execute(entity) instanceof LivingEntity _ent)
			InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 133, this.f_97736_ - 33, 30,
					0 + (float) Math.atan((this.f_97735_ + 133 - mouseX) / 40.0),
					(float) Math.atan((this.f_97736_ - 82 - mouseY) / 40.0), _ent);
		// Base-class tooltip, drawn before the custom ones below so those appear on top if both
		// show at once.
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Hover zones use strict comparisons, so each 24-pixel span covers only the 23 pixels
		// strictly inside it; here x runs from anchor -179 to -157. The four left-column zones
		// step down by 24 and share their boundary rows (-53, -29, -5), which belong to no zone.
		// This zone covers the category button with id 0, at -177, -73.
		if (mouseX > this.f_97735_ - 180 && mouseX < this.f_97735_ - 156 && mouseY > this.f_97736_ - 77
				&& mouseY < this.f_97736_ - 53)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_innate"), mouseX, mouseY);
		// Covers the category button with id 1, at -177, -49; the row -53 it shares with the zone
		// above shows neither tooltip.
		if (mouseX > this.f_97735_ - 180 && mouseX < this.f_97735_ - 156 && mouseY > this.f_97736_ - 53
				&& mouseY < this.f_97736_ - 29)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_melee"), mouseX, mouseY);
		// Covers the category button with id 2, at -177, -25.
		if (mouseX > this.f_97735_ - 180 && mouseX < this.f_97735_ - 156 && mouseY > this.f_97736_ - 29
				&& mouseY < this.f_97736_ - 5)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_weapon"), mouseX, mouseY);
		// Covers the category button with id 3, at -177, -1; the last left-column zone ends at
		// +19.
		if (mouseX > this.f_97735_ - 180 && mouseX < this.f_97735_ - 156 && mouseY > this.f_97736_ - 5
				&& mouseY < this.f_97736_ + 19)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_cursed_energy"), mouseX, mouseY);
		// The right column mirrors the left at x +167 to +189. This zone lies over the button with
		// id 13, at +164, -75. That button is 29 pixels wide, so its outer 3 pixels on the left
		// and 4 on the right show no tooltip.
		if (mouseX > this.f_97735_ + 166 && mouseX < this.f_97735_ + 190 && mouseY > this.f_97736_ - 77
				&& mouseY < this.f_97736_ - 53)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_binding_vow"), mouseX, mouseY);
		// Lies over the button with id 14, at +169, -49.
		if (mouseX > this.f_97735_ + 166 && mouseX < this.f_97735_ + 190 && mouseY > this.f_97736_ - 53
				&& mouseY < this.f_97736_ - 29)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_quests"), mouseX, mouseY);
		// Lies over the button with id 15, at +169, -25.
		if (mouseX > this.f_97735_ + 166 && mouseX < this.f_97735_ + 190 && mouseY > this.f_97736_ - 29
				&& mouseY < this.f_97736_ - 5)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.jalvirio.main_menu.tooltip_settings"), mouseX, mouseY);
		// Six zones lie over the top row of slot buttons (ids 16 to 21). They show literal text
		// from the per-slot description procedures, so the text appears exactly as returned, with
		// no translation lookup. Each procedure runs only while the cursor is inside its zone.
		// This zone spans x -72 to -50 and holds button 16 at -71 to -52.
		if (mouseX > this.f_97735_ - 73 && mouseX < this.f_97735_ - 49 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion1Procedure.execute(entity)), mouseX, mouseY);
		// Zones step 25 to the right, the same step as the slot buttons below them.
		if (mouseX > this.f_97735_ - 48 && mouseX < this.f_97735_ - 24 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion2Procedure.execute(entity)), mouseX, mouseY);
		if (mouseX > this.f_97735_ - 23 && mouseX < this.f_97735_ + 1 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion3Procedure.execute(entity)), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 2 && mouseX < this.f_97735_ + 26 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion4Procedure.execute(entity)), mouseX, mouseY);
		// Zone five ends at +51, and zone six starts there because it is only 24 further on,
		// matching the last slot button's 24-pixel step. Column +51 therefore belongs to neither
		// zone.
		if (mouseX > this.f_97735_ + 27 && mouseX < this.f_97735_ + 51 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion5Procedure.execute(entity)), mouseX, mouseY);
		if (mouseX > this.f_97735_ + 51 && mouseX < this.f_97735_ + 75 && mouseY > this.f_97736_ - 78
				&& mouseY < this.f_97736_ - 54)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237113_(ReturnAbilityMenuDescribsion6Procedure.execute(entity)), mouseX, mouseY);
		// Covers the trait box drawn at +124, +8 in the background step, with literal text from
		// the trait procedure.
		if (mouseX > this.f_97735_ + 124 && mouseX < this.f_97735_ + 148 && mouseY > this.f_97736_ + 8
				&& mouseY < this.f_97736_ + 32)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(ReturnTraitTextProcedure.execute(entity)), mouseX,
					mouseY);
	}

	/**
	 * Background layer, drawn before the widgets. Each draw paints over what is already there, so
	 * the call order is the layering order. Moving a call changes which texture shows wherever two
	 * of them overlap.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to full white with full alpha, so colour left by earlier drawing does
		// not tint these textures. Blending lets the transparent pixels of a texture show the
		// layers beneath; it is turned off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// Main panel, 384 by 248, with its top-left 188 left of and 137 above the anchor. It spans
		// x -188 to +196 and y -137 to +111, which holds most offsets used below.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/craftkaisenmenu.png"),
				this.f_97735_ - 188, this.f_97736_ - 137, 0, 0, 384, 248, 384, 248);
		// The preset indicators use the same positions and sizes as the two preset buttons (ids 11
		// and 12) created in init.
		if (Presetswich1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/preset1.png"), this.f_97735_ - 113,
					this.f_97736_ + 60, 0, 0, 11, 16, 11, 16);
		if (Presetswich2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/preset2.png"), this.f_97735_ - 108,
					this.f_97736_ + 76, 0, 0, 11, 16, 11, 16);
		// The large category icons all fill roughly the same 67-by-67 square near -154, -93. When
		// more than one of their procedures returns true, the last one drawn is the one seen.
		if (DisplayLimitLessReturnProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/sixeyes_icon.png"),
					this.f_97735_ - 154, this.f_97736_ - 92, 0, 0, 67, 67, 67, 67);
		// Backdrop for the entity model. It is 38 wide starting at +114, so it is centred on x
		// +133, the model's x in the draw step.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/playerbackground.png"),
				this.f_97735_ + 114, this.f_97736_ - 96, 0, 0, 38, 68, 38, 68);
		// XP bar, 100 by 9 at +104, -27. Five 21-pixel fragments start 1 pixel in, at +105, and
		// step 11 apart, so neighbours overlap by 10 pixels; together they span +105 to +170.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpbar.png"), this.f_97735_ + 104,
				this.f_97736_ - 27, 0, 0, 100, 9, 100, 9);
		// Each fragment is its own check, so any mix of the five can show, not only a run from the
		// left.
		if (ReturnXpPercentage1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpfragment1.png"),
					this.f_97735_ + 105, this.f_97736_ - 25, 0, 0, 21, 5, 21, 5);
		if (ReturnXpPercentage2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpfragment1.png"),
					this.f_97735_ + 116, this.f_97736_ - 25, 0, 0, 21, 5, 21, 5);
		if (ReturnXpPercentage3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpfragment1.png"),
					this.f_97735_ + 127, this.f_97736_ - 25, 0, 0, 21, 5, 21, 5);
		if (ReturnXpPercentage4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpfragment1.png"),
					this.f_97735_ + 138, this.f_97736_ - 25, 0, 0, 21, 5, 21, 5);
		if (ReturnXpPercentage5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/xpfragment1.png"),
					this.f_97735_ + 149, this.f_97736_ - 25, 0, 0, 21, 5, 21, 5);
		if (DisplayWeaponProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponicon.png"),
					this.f_97735_ - 154, this.f_97736_ - 93, 0, 0, 67, 67, 67, 67);
		// Mastery bar, 101 by 9 at -90, -36. Four sets of five 20-pixel fragments (innate, melee,
		// weapon, cursed energy) all use the same positions, -88 to -12 in steps of 19.
		// Neighbouring fragments therefore overlap by 1 pixel, and any set drawn later at the same
		// slot covers an earlier one.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/masterybar.png"), this.f_97735_ - 90,
				this.f_97736_ - 36, 0, 0, 101, 9, 101, 9);
		if (ReturnInnateMastery1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/innatefragment.png"),
					this.f_97735_ - 88, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnInnateMastery2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/innatefragment.png"),
					this.f_97735_ - 69, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnInnateMastery3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/innatefragment.png"),
					this.f_97735_ - 50, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnInnateMastery4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/innatefragment.png"),
					this.f_97735_ - 31, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnInnateMastery5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/innatefragment.png"),
					this.f_97735_ - 12, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnMeleeMastery1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleefragment.png"),
					this.f_97735_ - 88, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnMeleeMastery2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleefragment.png"),
					this.f_97735_ - 69, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		// Drawn after melee fragments one and two. The icon's right-most column, x -88, is also
		// fragment one's left-most column, so this icon covers that column over rows -34 to -30.
		if (DisplayMeleeProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleeicon.png"),
					this.f_97735_ - 154, this.f_97736_ - 94, 0, 0, 67, 67, 67, 67);
		if (ReturnMeleeMastery3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleefragment.png"),
					this.f_97735_ - 50, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		// This icon sits one pixel right of the other category icons, at -153.
		if (DisplayCEProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/ceicon.png"), this.f_97735_ - 153,
					this.f_97736_ - 92, 0, 0, 67, 67, 67, 67);
		if (ReturnMeleeMastery4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleefragment.png"),
					this.f_97735_ - 31, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnMeleeMastery5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/meleefragment.png"),
					this.f_97735_ - 12, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnWeaponMastery1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponfragment.png"),
					this.f_97735_ - 88, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnWeaponMastery2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponfragment.png"),
					this.f_97735_ - 69, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnWeaponMastery3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponfragment.png"),
					this.f_97735_ - 50, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnWeaponMastery4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponfragment.png"),
					this.f_97735_ - 31, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnWeaponMastery5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/weaponfragment.png"),
					this.f_97735_ - 12, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		// Drawn after every weapon fragment, so where it overlaps fragment one it covers that
		// fragment as well.
		if (DisplayShrineProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/shrineicon.png"),
					this.f_97735_ - 154, this.f_97736_ - 93, 0, 0, 67, 67, 67, 67);
		if (ReturnCEMastery1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/cefragment.png"),
					this.f_97735_ - 88, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnCEMastery2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/cefragment.png"),
					this.f_97735_ - 69, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnCEMastery3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/cefragment.png"),
					this.f_97735_ - 50, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnCEMastery4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/cefragment.png"),
					this.f_97735_ - 31, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		if (ReturnCEMastery5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/cefragment.png"),
					this.f_97735_ - 12, this.f_97736_ - 34, 0, 0, 20, 5, 20, 5);
		// Frame drawn over whichever category icon showed before it. The icons drawn after it (the
		// next four, 60 to 67 pixels square, all inside this square) lie on top of the frame
		// instead.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/menuborder.png"), this.f_97735_ - 154,
				this.f_97736_ - 93, 0, 0, 67, 67, 67, 67);
		if (DisplayBoggieWoggieProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/boggiewoggie.png"),
					this.f_97735_ - 154, this.f_97736_ - 93, 0, 0, 64, 64, 64, 64);
		if (DisplayIdleDeathGambleProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/idledeathgambleicon.png"),
					this.f_97735_ - 151, this.f_97736_ - 91, 0, 0, 62, 62, 62, 62);
		if (DisplayPuppetManipulationProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/puppetmanipulationicon.png"),
					this.f_97735_ - 154, this.f_97736_ - 92, 0, 0, 67, 67, 67, 67);
		// Empty trait box, 24 by 24 at +124, +8. Three trait textures at the same spot follow it,
		// and the last one whose procedure returns true is the one seen.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/traitbox.png"), this.f_97735_ + 124,
				this.f_97736_ + 8, 0, 0, 24, 24, 24, 24);
		if (ReturnPerfectBodyProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/perfectbodytrait.png"),
					this.f_97735_ + 124, this.f_97736_ + 8, 0, 0, 24, 24, 24, 24);
		if (ReturnSixEyesProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/sixeyestrait.png"),
					this.f_97735_ + 124, this.f_97736_ + 8, 0, 0, 24, 24, 24, 24);
		if (ReturnTheSparksOfBlackProcedure.execute(entity))
			guiGraphics.m_280163_(
					new ResourceLocation("jalvirio:textures/screens/thesparksofblacktrait.png"),
					this.f_97735_ + 124, this.f_97736_ + 8, 0, 0, 24, 24, 24, 24);
		if (DisplayVesselProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/vesselcionr.png"),
					this.f_97735_ - 150, this.f_97736_ - 90, 0, 0, 60, 60, 60, 60);
		// Icons come from one strip 1120 wide and 14 tall. The u offset is the ability value cast
		// to int (dropping any fraction) times 14, clamped to 0..1106, which is the left edge of
		// the strip's last 14-pixel frame (1120 - 14). For example, value 3 gives u 42, the fourth
		// frame; 100 gives 1400, clamped to 1106; a negative value gives 0, the first frame.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 87,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility1Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		// The seven bottom slots run from -87 to +81 in steps of 28, each 3 pixels inside its
		// 20-pixel slot button at -90 to +78.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 59,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility2Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 31,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility3Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 3,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility4Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 25,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility5Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 53,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility6Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 81,
				this.f_97736_ + 69,
				Mth.m_14045_(((int) ReturnAbility7Procedure.execute(entity)) * 14, 0, 1106), 0, 14, 14,
				1120, 14);
		// The top row of six uses the same strip and clamp, at x -68 to +56 on y -73. Each icon
		// sits 3 pixels inside the slot buttons with ids 16 to 21.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 68,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu1Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 43,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu2Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ - 18,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu3Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 7,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu4Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 32,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu5Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilities.png"), this.f_97735_ + 56,
				this.f_97736_ - 73,
				Mth.m_14045_(((int) ReturnAbilitySlotMenu6Procedure.execute(entity)) * 14, 0, 1106), 0, 14,
				14, 1120, 14);
		// Cooldown overlays are drawn after all ability icons and at the same seven positions, so
		// a true procedure always covers that slot's icon.
		if (ReturnAbilityCoolDown1Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ - 87, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown2Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ - 59, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown3Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ - 31, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown4Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ - 3, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown5Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ + 25, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown6Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ + 53, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		if (ReturnAbilityCoolDown7Procedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/abilitycooldown.png"),
					this.f_97735_ + 81, this.f_97736_ + 69, 0, 0, 14, 14, 14, 14);
		// Turns blending off so later drawing by the base class does not inherit it.
		RenderSystem.disableBlend();
	}

	/**
	 * 256 is the GLFW key code for Escape. On that key the player's open container is closed
	 * directly, and true is returned so the base class does not handle the key as well. Every
	 * other key goes to the base class.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Text layer. The base class shifts drawing to the anchor before calling this, so these
	 * coordinates are the same anchor offsets used elsewhere. The last argument false draws the
	 * text without a shadow. Colours are packed ARGB ints; -1 sets every channel to its maximum.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Level and XP text both start at x +104, the left edge of the XP bar.
		guiGraphics.m_280056_(this.f_96547_,
				ReturnLevelProcedure.execute(entity), 104, -20, -16726941,
				false);
		guiGraphics.m_280056_(this.f_96547_, ReturnXpProcedure.execute(entity), 104,
				-11, -16711816, false);
		// Mastery text sits 3 pixels right of and 10 above the mastery bar at -90, -36.
		guiGraphics.m_280056_(this.f_96547_, ReturnMasteryProcedure.execute(entity),
				-87, -46, -1, false);
		// Each cooldown number starts 1 pixel right of and 4 below the top-left of its ability
		// icon; icon one is at -87, +69. The calls run in the order 1, 2, 3, 5, 6, 7, 4, and
		// number four is still placed in its own column at -2.
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum1Procedure.execute(entity), -86, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum2Procedure.execute(entity), -58, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum3Procedure.execute(entity), -30, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum5Procedure.execute(entity), 26, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum6Procedure.execute(entity), 54, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum7Procedure.execute(entity), 82, 73, -1, false);
		guiGraphics.m_280056_(this.f_96547_,
				ReturnCoolDownNum4Procedure.execute(entity), -2, 73, -1, false);
	}

	/**
	 * Builds the buttons. super.m_7856_() must run first because it sets the anchor fields that
	 * every position below reads; without it the buttons would use a stale anchor. When the window
	 * is resized, init runs again and rebuilds all 29 buttons from the new anchor.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The ImageButton arguments are: position, size, texture u and v, the v step to the
		// hovered frame, the texture, and the texture's full size. Each texture is twice the
		// button's height (18 by 32 for this 16-tall button), so the hovered look is the frame 16
		// pixels down.
		imagebutton_chategoryempty = new ImageButton(this.f_97735_ - 177, this.f_97736_ - 73, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty.png"), 18, 32, e -> {
					// Sends the id with the menu's position to the server, then runs the same
					// handler on the client at once, so one click acts on both sides. This button
					// uses id 0, and each later button takes the next id.
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(0, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Registered in the shared map under a fixed key built from the field name.
		guistate.put("button:imagebutton_chategoryempty", imagebutton_chategoryempty);
		// Adding it as a renderable widget lets the base class both draw it and send clicks to it;
		// without this call the button exists but can be neither seen nor pressed.
		this.m_142416_(imagebutton_chategoryempty);
		imagebutton_chategoryempty1 = new ImageButton(this.f_97735_ - 177, this.f_97736_ - 49, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty1.png"), 18, 32,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(1, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_chategoryempty1", imagebutton_chategoryempty1);
		this.m_142416_(imagebutton_chategoryempty1);
		imagebutton_chategoryempty2 = new ImageButton(this.f_97735_ - 177, this.f_97736_ - 25, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty2.png"), 18, 32,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(2, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_chategoryempty2", imagebutton_chategoryempty2);
		this.m_142416_(imagebutton_chategoryempty2);
		imagebutton_chategoryempty3 = new ImageButton(this.f_97735_ - 177, this.f_97736_ - 1, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty3.png"), 18, 32,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(3, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_chategoryempty3", imagebutton_chategoryempty3);
		this.m_142416_(imagebutton_chategoryempty3);
		// Bottom-row slot buttons, ids 4 to 10, are 20 by 20 at x -90 to +78 in steps of 28. Each
		// frames the 14-pixel ability icon drawn 3 pixels in. Their textures are 20 by 40, holding
		// the normal and hovered frames.
		imagebutton_emptyabilityslot = new ImageButton(this.f_97735_ - 90, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(4, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot", imagebutton_emptyabilityslot);
		this.m_142416_(imagebutton_emptyabilityslot);
		imagebutton_emptyabilityslot1 = new ImageButton(this.f_97735_ - 62, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot1.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(5, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot1", imagebutton_emptyabilityslot1);
		this.m_142416_(imagebutton_emptyabilityslot1);
		imagebutton_emptyabilityslot2 = new ImageButton(this.f_97735_ - 34, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot2.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(6, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot2", imagebutton_emptyabilityslot2);
		this.m_142416_(imagebutton_emptyabilityslot2);
		imagebutton_emptyabilityslot3 = new ImageButton(this.f_97735_ - 6, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot3.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(7, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot3", imagebutton_emptyabilityslot3);
		this.m_142416_(imagebutton_emptyabilityslot3);
		imagebutton_emptyabilityslot4 = new ImageButton(this.f_97735_ + 22, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot4.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(8, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 8, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot4", imagebutton_emptyabilityslot4);
		this.m_142416_(imagebutton_emptyabilityslot4);
		imagebutton_emptyabilityslot5 = new ImageButton(this.f_97735_ + 50, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot5.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(9, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 9, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot5", imagebutton_emptyabilityslot5);
		this.m_142416_(imagebutton_emptyabilityslot5);
		imagebutton_emptyabilityslot6 = new ImageButton(this.f_97735_ + 78, this.f_97736_ + 66, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot6.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(10, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 10, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot6", imagebutton_emptyabilityslot6);
		this.m_142416_(imagebutton_emptyabilityslot6);
		// Preset buttons 11 and 12 are 11 by 16 and lie on the same spots as the preset indicator
		// textures drawn in the background step.
		imagebutton_preset1 = new ImageButton(this.f_97735_ - 113, this.f_97736_ + 60, 11, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_preset1.png"), 11, 32, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(11, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 11, x, y, z);
				});
		guistate.put("button:imagebutton_preset1", imagebutton_preset1);
		this.m_142416_(imagebutton_preset1);
		imagebutton_preset2 = new ImageButton(this.f_97735_ - 108, this.f_97736_ + 76, 11, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_preset2.png"), 11, 32, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(12, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 12, x, y, z);
				});
		guistate.put("button:imagebutton_preset2", imagebutton_preset2);
		this.m_142416_(imagebutton_preset2);
		// Button 13 is 29 by 18, with a 29-by-36 texture whose hovered frame is 18 down. It lies
		// under the binding-vow tooltip zone.
		imagebutton_emptybindingvow = new ImageButton(this.f_97735_ + 164, this.f_97736_ - 75, 29, 18, 0, 0, 18,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybindingvow.png"), 29, 36,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(13, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 13, x, y, z);
				});
		guistate.put("button:imagebutton_emptybindingvow", imagebutton_emptybindingvow);
		this.m_142416_(imagebutton_emptybindingvow);
		// Buttons 14 and 15 complete the right column under the quests and settings tooltip zones,
		// 24 apart like the left column.
		imagebutton_chategoryempty4 = new ImageButton(this.f_97735_ + 169, this.f_97736_ - 49, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty4.png"), 18, 32,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(14, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 14, x, y, z);
				});
		guistate.put("button:imagebutton_chategoryempty4", imagebutton_chategoryempty4);
		this.m_142416_(imagebutton_chategoryempty4);
		imagebutton_chategoryempty5 = new ImageButton(this.f_97735_ + 169, this.f_97736_ - 25, 18, 16, 0, 0, 16,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_chategoryempty5.png"), 18, 32,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(15, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 15, x, y, z);
				});
		guistate.put("button:imagebutton_chategoryempty5", imagebutton_chategoryempty5);
		this.m_142416_(imagebutton_chategoryempty5);
		// Top-row slot buttons, ids 16 to 21, sit at x -71 to +53 on y -76. The first five step 25
		// and the last steps 24, matching that row's icons and description zones.
		imagebutton_emptyabilityslot7 = new ImageButton(this.f_97735_ - 71, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot7.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(16, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 16, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot7", imagebutton_emptyabilityslot7);
		this.m_142416_(imagebutton_emptyabilityslot7);
		imagebutton_emptyabilityslot8 = new ImageButton(this.f_97735_ - 46, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot8.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(17, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 17, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot8", imagebutton_emptyabilityslot8);
		this.m_142416_(imagebutton_emptyabilityslot8);
		imagebutton_emptyabilityslot9 = new ImageButton(this.f_97735_ - 21, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot9.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(18, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 18, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot9", imagebutton_emptyabilityslot9);
		this.m_142416_(imagebutton_emptyabilityslot9);
		imagebutton_emptyabilityslot10 = new ImageButton(this.f_97735_ + 4, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot10.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(19, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 19, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot10", imagebutton_emptyabilityslot10);
		this.m_142416_(imagebutton_emptyabilityslot10);
		imagebutton_emptyabilityslot11 = new ImageButton(this.f_97735_ + 29, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot11.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(20, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 20, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot11", imagebutton_emptyabilityslot11);
		this.m_142416_(imagebutton_emptyabilityslot11);
		imagebutton_emptyabilityslot12 = new ImageButton(this.f_97735_ + 53, this.f_97736_ - 76, 20, 20, 0, 0, 20,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptyabilityslot12.png"), 20, 40,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(21, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 21, x, y, z);
				});
		guistate.put("button:imagebutton_emptyabilityslot12", imagebutton_emptyabilityslot12);
		this.m_142416_(imagebutton_emptyabilityslot12);
		// Seven 8-by-7 buttons, ids 22 to 28, sit on y +86, where the bottom slot buttons end.
		// There is one per slot, at x -84 to +84 in steps of 28, 6 pixels right of each slot's
		// left edge. Their textures are 8 by 14, with the hovered frame 7 down.
		imagebutton_redcrossremoveability = new ImageButton(this.f_97735_ - 84, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability.png"), 8, 14,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(22, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 22, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability", imagebutton_redcrossremoveability);
		this.m_142416_(imagebutton_redcrossremoveability);
		// The second button in this row, id 23, under the slot at -62. It is built the same way as
		// the other six despite its different field name.
		imagebutton_redcrosshighlighted = new ImageButton(this.f_97735_ - 56, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrosshighlighted.png"), 8, 14,
				e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(23, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 23, x, y, z);
				});
		guistate.put("button:imagebutton_redcrosshighlighted", imagebutton_redcrosshighlighted);
		this.m_142416_(imagebutton_redcrosshighlighted);
		imagebutton_redcrossremoveability1 = new ImageButton(this.f_97735_ - 28, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability1.png"), 8,
				14, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(24, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 24, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability1", imagebutton_redcrossremoveability1);
		this.m_142416_(imagebutton_redcrossremoveability1);
		imagebutton_redcrossremoveability2 = new ImageButton(this.f_97735_ + 0, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability2.png"), 8,
				14, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(25, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 25, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability2", imagebutton_redcrossremoveability2);
		this.m_142416_(imagebutton_redcrossremoveability2);
		imagebutton_redcrossremoveability3 = new ImageButton(this.f_97735_ + 28, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability3.png"), 8,
				14, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(26, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 26, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability3", imagebutton_redcrossremoveability3);
		this.m_142416_(imagebutton_redcrossremoveability3);
		imagebutton_redcrossremoveability4 = new ImageButton(this.f_97735_ + 56, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability4.png"), 8,
				14, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(27, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 27, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability4", imagebutton_redcrossremoveability4);
		this.m_142416_(imagebutton_redcrossremoveability4);
		imagebutton_redcrossremoveability5 = new ImageButton(this.f_97735_ + 84, this.f_97736_ + 86, 8, 7, 0, 0, 7,
				new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_redcrossremoveability5.png"), 8,
				14, e -> {
					JalvirioMod.PACKET_HANDLER.sendToServer(new MainMenuButtonMessage(28, x, y, z));
					MainMenuButtonMessage.handleButtonAction(entity, 28, x, y, z);
				});
		guistate.put("button:imagebutton_redcrossremoveability5", imagebutton_redcrossremoveability5);
		this.m_142416_(imagebutton_redcrossremoveability5);
	}
}
