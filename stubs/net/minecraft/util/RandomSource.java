// Stand-in for Minecraft's RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	// create
	static RandomSource m_216327_() {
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

			@Override
			public double m_188500_() {
				return random.nextDouble();
			}
		};
	}

	// nextInt(bound)
	int m_188503_(int bound);

	// nextFloat
	float m_188501_();

	// nextDouble
	double m_188500_();

	// nextIntBetweenInclusive
	default int m_216332_(int min, int max) {
		return m_188503_(max - min + 1) + min;
	}
}
