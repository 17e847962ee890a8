// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	// clamp
	public static int m_14045_(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	// nextInt(random, min, max): inclusive at both ends.
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}
}
