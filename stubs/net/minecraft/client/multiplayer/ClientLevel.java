// Stand-in for Minecraft's ClientLevel: the client's copy of the level; its particles go to the particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	@Override
	public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		super.m_7106_(options, x, y, z, dx, dy, dz);
		Minecraft.m_91087_().particleEngine.createParticle(options, x, y, z, dx, dy, dz);
	}
}
