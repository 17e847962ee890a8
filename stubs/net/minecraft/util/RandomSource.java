// Stand-in for Minecraft's RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	// create
	static RandomSource m_216327_() {
		// Backed by java.util.Random, not Minecraft's own generator.
		Random random = new Random();
		return new RandomSource() {
			@Override
			public int m_188503_(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public float m_188501_() {
				return random.nextFloat();
			}
		};
	}

	// nextInt(bound)
	int m_188503_(int bound);

	// nextFloat
	float m_188501_();
}
