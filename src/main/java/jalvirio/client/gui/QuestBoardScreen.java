/*
 * Draws the quest board for a QuestBoardMenu: the constructor copies the menu's world, coordinates
 * and player into fields, m_88315_ calls m_280273_, then the superclass, then m_280072_, and
 * m_7286_ places the board texture around the origin. Escape is handled here before the superclass
 * sees it.
 */
package jalvirio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import jalvirio.world.inventory.QuestBoardMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Quest board screen, with the same 0x0 centre-origin layout as the settings screen. It has no
 * buttons.
 */
public class QuestBoardScreen extends AbstractContainerScreen<QuestBoardMenu> {
	/**
	 * The same map object as QuestBoardMenu.guistate, shared by every screen instance.
	 */
	private final static HashMap<String, Object> guistate = QuestBoardMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public QuestBoardScreen(QuestBoardMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("jalvirio:textures/screens/quest_board.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white shader colour leaves the texture's own colours unchanged; blending lets its
		// alpha show.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 384 by 248 board is drawn centred on the origin.
		guiGraphics.m_280163_(texture, this.f_97735_ - 192, this.f_97736_ - 124, 0, 0, 384, 248, 384, 248);
		// Blending is switched off again so later drawing is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key code.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Every other key goes to the superclass.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
