package jalvirio.client.particle;

import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Behaves as MeleeParticle; only the sprites, read from this type's particle JSON, differ.
 */
@OnlyIn(Dist.CLIENT)
public class MeleeblueParticle {
	/**
	 * Returns MeleeParticle's provider unchanged; the sprite set passed in decides how this type
	 * looks.
	 */
	public static MeleeParticle.MeleeParticleProvider provider(SpriteSet spriteSet) {
		return MeleeParticle.provider(spriteSet);
	}
}
