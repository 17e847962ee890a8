// Stand-in for Minecraft's SingleQuadParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	protected float f_107663_;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
		this.f_107663_ = 0.1F * (RANDOM.nextFloat() * 0.5F + 0.5F) * 2.0F;
	}
}
