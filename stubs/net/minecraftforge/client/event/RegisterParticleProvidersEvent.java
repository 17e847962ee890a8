// Stand-in for Forge's RegisterParticleProvidersEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
	public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type,
			ParticleEngine.SpriteParticleRegistration<T> registration) {
		ParticleEngine.registerSpriteSet(type, registration);
	}
}
