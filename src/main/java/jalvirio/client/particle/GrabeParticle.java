/*
 * Client-only animated particle. The nested provider holds one SpriteSet and, in m_6966_, builds a
 * GrabeParticle from the position and speeds it is given. The particle stores that same set. Each
 * m_5989_ call first runs the parent update, then, unless f_107220_ is set, picks a sprite from
 * the set by an index that cycles through 1..6 with the f_107224_ counter.
 */
package jalvirio.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GrabeParticle extends TextureSheetParticle {

    /**
     * Same set the provider passed in; m_5989_ draws every sprite from it.
     */
    private final SpriteSet spriteSet;

    public static GrabeParticleProvider provider(SpriteSet spriteSet) {
        return new GrabeParticleProvider(spriteSet);
    }

    public static class GrabeParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public GrabeParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new GrabeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected GrabeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        //boyut
        this.m_107250_(0.2F, 0.2F);
        // Multiplies the value the parent constructor left, so 4 scales that starting value rather
        // than replacing it.
        this.f_107663_ *= 4;
        //süre
        this.f_107225_ = 6;
        this.f_107226_ = 0;
        this.f_107219_ = false;
        //hız
        //x
        this.f_107215_ = vx * 1.0;
        //y
        this.f_107216_ = vy * 1.0;
        //z
        this.f_107217_ = vz * 1.0;
        this.m_108339_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            int i = 6;
            // The index is (f_107224_ / 1) % 6 + 1, so it stays in 1..6: counter 0 gives 1, 5
            // gives 6, and 6 wraps back to 1.
            this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 1) % i + 1, i));
            // 1 parçacığı hangi kare hızında döndürmek istediğiniz
        }
    }
}
