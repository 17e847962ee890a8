package jalvirio.client.particle;

import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Behaves as GrabeParticle; only the sprites, read from this type's particle JSON, differ.
 */
@OnlyIn(Dist.CLIENT)
public class GrabeblueParticle {
	/**
	 * Returns GrabeParticle's provider unchanged; the sprite set passed in decides how this type
	 * looks.
	 */
	public static GrabeParticle.GrabeParticleProvider provider(SpriteSet spriteSet) {
		return GrabeParticle.provider(spriteSet);
	}
}
