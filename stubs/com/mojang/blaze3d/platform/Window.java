// Stand-in for blaze3d's Window.
package com.mojang.blaze3d.platform;

public class Window {
	public int width;
	public int height;
	public int guiScale;

	public Window(int width, int height, int guiScale) {
		this.width = width;
		this.height = height;
		this.guiScale = guiScale;
	}

	public int m_85445_() {
		// Computed per call here; Minecraft's Window stores it when the scale is set.
		return (int) Math.ceil(width / (double) guiScale);
	}

	public int m_85446_() {
		return (int) Math.ceil(height / (double) guiScale);
	}
}
