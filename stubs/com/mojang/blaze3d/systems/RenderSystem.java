// Stand-in for blaze3d's RenderSystem: no GPU here, so every call is a no-op.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
