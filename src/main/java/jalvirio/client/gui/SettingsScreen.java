/*
 * Client screen for the settings menu. It copies world, position and player from SettingsMenu,
 * draws a fixed 384x248 background image and adds four image buttons. Each press sends a
 * SettingsButtonMessage with the button's index (0 to 3) and the stored position to the server,
 * then runs handleButtonAction locally with the same values. The buttons are also stored in the
 * static guistate map shared with SettingsMenu.
 */
package jalvirio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import jalvirio.JalvirioMod;
import jalvirio.network.SettingsButtonMessage;
import jalvirio.world.inventory.SettingsMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SettingsScreen extends AbstractContainerScreen<SettingsMenu> {
	private final static HashMap<String, Object> guistate = SettingsMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	ImageButton imagebutton_settingshomebutton;
	ImageButton imagebutton_eyetype1button;
	ImageButton imagebutton_eyetype2button;
	ImageButton imagebutton_eyetype3button;

	public SettingsScreen(SettingsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With the size zeroed, the first draw in m_7286_ covers no area; the layout relies on
		// fixed offsets from f_97735_ and f_97736_.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("jalvirio:textures/screens/settings.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// Region and texture size are both 384x248, so the whole image is drawn once at offset
		// -190, -122 from the origin.
		guiGraphics.m_280163_(new ResourceLocation("jalvirio:textures/screens/settingsmenugui.png"), this.f_97735_ - 190, this.f_97736_ - 122, 0, 0, 384, 248, 384, 248);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape (GLFW key 256) is handled here; all other keys reach the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * An empty override, so the superclass version of this hook is skipped.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		imagebutton_settingshomebutton = new ImageButton(this.f_97735_ - 152, this.f_97736_ + 42, 16, 16, 0, 0, 16, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_settingshomebutton.png"), 16, 32, e -> {
			// Sent to the server and applied locally with the same index and position. Index 0
			// belongs to this home button, and the index is what tells the four buttons' messages
			// apart.
			JalvirioMod.PACKET_HANDLER.sendToServer(new SettingsButtonMessage(0, x, y, z));
			SettingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		// Written on every initialisation, replacing any earlier button under the same key.
		guistate.put("button:imagebutton_settingshomebutton", imagebutton_settingshomebutton);
		this.m_142416_(imagebutton_settingshomebutton);
		
		// The three eye type buttons sit in one row 24 pixels apart (x offsets -149, -125, -101)
		// and use indices 1 to 3. Each 16x16 button reads a 16x32 image with two stacked frames.
		imagebutton_eyetype1button = new ImageButton(this.f_97735_ - 149, this.f_97736_ - 38, 16, 16, 0, 0, 16, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_eyetype1button.png"), 16, 32, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new SettingsButtonMessage(1, x, y, z));
			SettingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_eyetype1button", imagebutton_eyetype1button);
		this.m_142416_(imagebutton_eyetype1button);
		
		imagebutton_eyetype2button = new ImageButton(this.f_97735_ - 125, this.f_97736_ - 38, 16, 16, 0, 0, 16, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_eyetype2button.png"), 16, 32, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new SettingsButtonMessage(2, x, y, z));
			SettingsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_eyetype2button", imagebutton_eyetype2button);
		this.m_142416_(imagebutton_eyetype2button);
		
		imagebutton_eyetype3button = new ImageButton(this.f_97735_ - 101, this.f_97736_ - 38, 16, 16, 0, 0, 16, new ResourceLocation("jalvirio:textures/screens/atlas/imagebutton_eyetype3button.png"), 16, 32, e -> {
			JalvirioMod.PACKET_HANDLER.sendToServer(new SettingsButtonMessage(3, x, y, z));
			SettingsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_eyetype3button", imagebutton_eyetype3button);
		this.m_142416_(imagebutton_eyetype3button);

	}
}
