package jalvirio.init;

import jalvirio.client.particle.BlackFlashSparkParticle;
import jalvirio.client.particle.GrabeParticle;
import jalvirio.client.particle.GrabeblueParticle;
import jalvirio.client.particle.MeleeParticle;
import jalvirio.client.particle.MeleeblueParticle;
import jalvirio.client.particle.MeleesParticle;
import jalvirio.client.particle.MeleesblueParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This is a client-only mod-bus subscriber, because particle providers are needed only where
 * particles are drawn.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class JalvirioModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Every type declared in JalvirioModParticleTypes gets a provider here. get() is valid
		// because this event fires after registries are filled. Each provider receives the sprites
		// read from that type's particle JSON.
		event.registerSpriteSet(JalvirioModParticleTypes.MELEE.get(), MeleeParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.MELEES.get(), MeleesParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.GRABE.get(), GrabeParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.MELEEBLUE.get(), MeleeblueParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.MELEESBLUE.get(), MeleesblueParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.GRABEBLUE.get(), GrabeblueParticle::provider);
		event.registerSpriteSet(JalvirioModParticleTypes.BLACK_FLASH_SPARK.get(), BlackFlashSparkParticle::provider);
	}
}
