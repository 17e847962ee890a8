// Stand-in for Minecraft's ParticleEngine: sprite-set providers by particle type; makes and ticks the client's particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	private static final Map<ParticleType<?>, SpriteParticleRegistration<?>> REGISTRATIONS = new HashMap<>();
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public static synchronized <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		REGISTRATIONS.put(type, registration);
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleType<?> type = options.m_6012_();
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.computeIfAbsent(type, t -> {
			SpriteParticleRegistration<?> registration;
			synchronized (ParticleEngine.class) {
				registration = REGISTRATIONS.get(t);
			}
			// Providers are made on first use of a type here, while Minecraft builds them when
			// resources load.
			return registration == null ? null : registration.create(new Sprites(ForgeRegistries.PARTICLE_TYPES.getKey(t)));
		});
		if (provider == null)
			return null;
		Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	public void m_107388_() {
		for (Particle particle : new ArrayList<>(particles)) {
			particle.m_5989_();
			if (!particle.m_107276_())
				particles.remove(particle);
		}
	}

	// No sprite sheets are loaded: a sprite names the particle and the frame asked for.
	private record Sprites(ResourceLocation id) implements SpriteSet {
		@Override
		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			return new TextureAtlasSprite(id + " " + age + "/" + lifetime);
		}
	}
}
