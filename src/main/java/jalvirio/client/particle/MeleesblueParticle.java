package jalvirio.client.particle;

import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Behaves as MeleesParticle; only the sprites, read from this type's particle JSON, differ.
 */
@OnlyIn(Dist.CLIENT)
public class MeleesblueParticle {
	/**
	 * Returns MeleesParticle's provider unchanged; the sprite set passed in decides how this type
	 * looks.
	 */
	public static MeleesParticle.MeleesParticleProvider provider(SpriteSet spriteSet) {
		return MeleesParticle.provider(spriteSet);
	}
}
