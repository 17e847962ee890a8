// Stand-in for Minecraft's InventoryScreen: only the entity preview helper.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleX, float angleY, LivingEntity entity) {
		// Only logs text; Minecraft draws the entity instead.
		guiGraphics.drawn.add("entity " + entity.m_7755_().getString() + " " + x + " " + y + " " + scale);
	}
}
