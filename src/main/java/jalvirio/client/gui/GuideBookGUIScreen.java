/*
 * Client screen for the guide book menu. It copies world, position and player from
 * GuideBookGUIMenu, draws one page of a wide sprite sheet chosen by ReturnBookNumberProcedure, and
 * lays out eleven image buttons at fixed offsets. Each press sends a GuideBookGUIButtonMessage
 * with the button's index (0 to 10) and the stored position to the server, then runs
 * handleButtonAction locally with the same values. Buttons are also stored in the static guistate
 * map, under "button:" plus the field name.
 */
package jalvirio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import jalvirio.JalvirioMod;
import jalvirio.network.GuideBookGUIButtonMessage;
import jalvirio.procedures.ReturnBookNumberProcedure;
import jalvirio.world.inventory.GuideBookGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GuideBookGUIScreen extends AbstractContainerScreen<GuideBookGUIMenu> {
	/**
	 * The same static map as GuideBookGUIMenu.guistate, so entries put here are visible through
	 * the menu class and outlive a single screen instance.
	 */
	private final static HashMap<String, Object> guistate = GuideBookGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_leftarrow;
	ImageButton imagebutton_arrowright;
	ImageButton imagebutton_homebutton;
	ImageButton imagebutton_combatbarinfo;
	ImageButton imagebutton_emptybutton12;
	ImageButton imagebutton_emptybutton121;
	ImageButton imagebutton_emptybutton122;
	ImageButton imagebutton_emptybutton123;
	ImageButton imagebutton_emptybutton124;
	ImageButton imagebutton_emptybutton125;
	ImageButton imagebutton_emptybutton126;

	public GuideBookGUIScreen(GuideBookGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both size fields are zeroed, so the first texture draw in m_7286_ covers no area. All
		// visible layout uses fixed offsets from f_97735_ and f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("jalvirio:textures/screens/guide_book_gui.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Sets an opaque white tint and default blending before drawing, and disables blending
		// afterwards so the state does not carry into later rendering.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The book number is cast to int before the multiplication, then multiplied by 287 and
		// passed through Mth.m_14045_ with bounds 0 and 4879 to give the page's horizontal offset.
		// 5166 is 18 x 287 and 4879 is 17 x 287, so the sheet holds 18 pages of 287x180 side by
		// side. Example: a value of 2.7 truncates to 2, giving offset 574, the third page.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/booktemp.png"), this.f_97735_ - 145, this.f_97736_ - 94, Mth.m_14045_((int) ReturnBookNumberProcedure.execute(entity) * 287, 0, 4879), 0, 287, 180, 5166, 180);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is GLFW's Escape; it is handled here and returns true without reaching the
		// superclass, while every other key goes to the default handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * An empty override, so the superclass version of this hook does not run for this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// The superclass runs first; the buttons below are placed from f_97735_ and f_97736_ as
		// they stand after that call.
		super.m_7856_();

		// Arguments are position, an 18x10 size, texture origin 0,0, a vertical step of 10 and an
		// 18x20 texture, so the image holds two stacked 10-pixel frames. Every button below
		// follows this pattern with its own sizes.
		imagebutton_leftarrow = new ImageButton(this.f_97735_ - 131, this.f_97736_ + 64, 18, 10, 0, 0, 10, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_leftarrow.png"), 18, 20, e -> {
			// The press is sent to the server and also applied on the client with the same index
			// and position. The index is all that tells the buttons' messages apart, so
			// renumbering a button changes its action on both sides.
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(0, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Each run of m_7856_ overwrites this key, so the map holds the button from the latest
		// initialisation.
		guistate.put("button:imagebutton_leftarrow", imagebutton_leftarrow);
		this.m_142416_(imagebutton_leftarrow);

		imagebutton_arrowright = new ImageButton(this.f_97735_ + 109, this.f_97736_ + 65, 18, 10, 0, 0, 10, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_arrowright.png"), 18, 20, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(1, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_arrowright", imagebutton_arrowright);
		this.m_142416_(imagebutton_arrowright);

		imagebutton_homebutton = new ImageButton(this.f_97735_ - 81, this.f_97736_ + 61, 16, 16, 0, 0, 16, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_homebutton.png"), 16, 32, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(2, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_homebutton", imagebutton_homebutton);
		this.m_142416_(imagebutton_homebutton);

		imagebutton_combatbarinfo = new ImageButton(this.f_97735_ - 134, this.f_97736_ + 23, 129, 34, 0, 0, 34, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_combatbarinfo.png"), 129, 68, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(3, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_combatbarinfo", imagebutton_combatbarinfo);
		this.m_142416_(imagebutton_combatbarinfo);

		// The seven emptybutton entries form a grid with indices 4 to 10. The top row sits at y
		// offset -83 with x offsets 11, 42, 73 and 102; the lower row sits near -54 with x offsets
		// 11, 40 and 73.
		imagebutton_emptybutton12 = new ImageButton(this.f_97735_ + 11, this.f_97736_ - 83, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton12.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(4, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton12", imagebutton_emptybutton12);
		this.m_142416_(imagebutton_emptybutton12);

		imagebutton_emptybutton121 = new ImageButton(this.f_97735_ + 42, this.f_97736_ - 83, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton121.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(5, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton121", imagebutton_emptybutton121);
		this.m_142416_(imagebutton_emptybutton121);

		imagebutton_emptybutton122 = new ImageButton(this.f_97735_ + 73, this.f_97736_ - 83, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton122.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(6, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton122", imagebutton_emptybutton122);
		this.m_142416_(imagebutton_emptybutton122);

		imagebutton_emptybutton123 = new ImageButton(this.f_97735_ + 102, this.f_97736_ - 83, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton123.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(7, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton123", imagebutton_emptybutton123);
		this.m_142416_(imagebutton_emptybutton123);

		imagebutton_emptybutton124 = new ImageButton(this.f_97735_ + 11, this.f_97736_ - 54, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton124.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(8, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton124", imagebutton_emptybutton124);
		this.m_142416_(imagebutton_emptybutton124);

		imagebutton_emptybutton125 = new ImageButton(this.f_97735_ + 40, this.f_97736_ - 55, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton125.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(9, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton125", imagebutton_emptybutton125);
		this.m_142416_(imagebutton_emptybutton125);

		imagebutton_emptybutton126 = new ImageButton(this.f_97735_ + 73, this.f_97736_ - 54, 22, 22, 0, 0, 22, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_emptybutton126.png"), 22, 44, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new GuideBookGUIButtonMessage(10, x, y, z));
			GuideBookGUIButtonMessage.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_emptybutton126", imagebutton_emptybutton126);
		this.m_142416_(imagebutton_emptybutton126);
	}
}
