/*
 * For each of the mod's particle types, spawns one particle in the client level, ticks it through
 * its lifetime and compares the sprite name shown on each tick with the expected frame. Kind pairs
 * a type with its lifetime and its sprite count. Each kind expects exactly one particle in the
 * engine's list, which holds only because the previous kind's final check saw its particle
 * removed.
 */
package jalvirio.render;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModParticleTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** Each of the mod's particle types has its provider, and a particle it makes lives its lifetime stepping through its sprites. */
class ParticleTest {
	private record Kind(RegistryObject<SimpleParticleType> type, int lifetime, int frames) {
	}

	@Test
	void eachParticleTypeMakesItsParticleThatLivesItsLifetimeSteppingThroughItsSprites() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		List<Kind> kinds = List.of(new Kind(JalvirioModParticleTypes.MELEE, 7, 8), new Kind(JalvirioModParticleTypes.MELEES, 7, 8),
				new Kind(JalvirioModParticleTypes.GRABE, 6, 6), new Kind(JalvirioModParticleTypes.MELEEBLUE, 7, 8),
				new Kind(JalvirioModParticleTypes.MELEESBLUE, 7, 8), new Kind(JalvirioModParticleTypes.GRABEBLUE, 6, 6),
				new Kind(JalvirioModParticleTypes.BLACK_FLASH_SPARK, 7, 8));
		for (Kind kind : kinds) {
			host.client.f_91073_.m_7106_(kind.type().get(), 0, 64, 0, 0, 0, 0);
			List<Particle> particles = host.client.particleEngine.particles;
			assertEquals(1, particles.size(), kind.type().getId().toString());
			TextureSheetParticle particle = (TextureSheetParticle) particles.get(0);
			String id = kind.type().getId() + " ";
			// Age 0 shows a sprite named by 0 and the lifetime; age a shows frame a % frames + 1,
			// so for a kind with 6 ticks and 6 frames, ages 1 to 5 give 2/6 to 6/6 and age 6 wraps
			// to 1/6.
			List<String> expected = new ArrayList<>(List.of(id + "0/" + kind.lifetime()));
			List<String> shown = new ArrayList<>(List.of(particle.sprite().name));
			for (int age = 1; age <= kind.lifetime(); age++) {
				expected.add(id + (age % kind.frames() + 1) + "/" + kind.frames());
				host.tick(1);
				shown.add(particle.sprite().name);
			}
			assertEquals(expected, shown);
			assertTrue(particle.m_107276_());
			// One tick past its lifetime the particle is gone from the engine.
			host.tick(1);
			assertTrue(particles.isEmpty());
		}
	}
}
