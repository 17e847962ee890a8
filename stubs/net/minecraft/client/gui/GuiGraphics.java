// Stand-in for Minecraft's GuiGraphics: records every text, texture and tooltip it is asked to draw, with its position.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack m_280168_() {
		return pose;
	}

	/**
	 * Only the pose's translation is added to recorded positions; a scale or rotation pushed on it
	 * is ignored, unlike the game, which transforms by the whole matrix.
	 */
	private int x(int x) {
		return x + (int) pose.m_85850_().x;
	}

	private int y(int y) {
		return y + (int) pose.m_85850_().y;
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text " + text + " " + x(x) + " " + y(y));
		return x + font.m_92895_(text);
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		blit(texture, x, y, width, height, u, v);
	}

	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth,
			int textureHeight) {
		blit(texture, x, y, width, height, u, v);
	}

	private void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
		drawn.add("blit " + texture + " " + x(x) + " " + y(y) + " " + width + " " + height + " " + (int) u + " " + (int) v);
	}

	public void m_280557_(Font font, Component text, int x, int y) {
		drawn.add("tooltip " + text.getString() + " " + x + " " + y);
	}

	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		drawn.add("fill " + x(x1) + " " + y(y1) + " " + x(x2) + " " + y(y2));
	}
}
