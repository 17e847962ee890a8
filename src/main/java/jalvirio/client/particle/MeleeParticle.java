/*
 * Client-only animated particle built the same way as GrabeParticle. The nested provider keeps one
 * SpriteSet, and m_6966_ turns each call's position and speeds into a MeleeParticle holding that
 * set. After the parent's m_5989_ update, a particle whose f_107220_ is false takes one of eight
 * sprite indices chosen by the f_107224_ counter.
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
public class MeleeParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static MeleeParticleProvider provider(SpriteSet spriteSet) {
        return new MeleeParticleProvider(spriteSet);
    }

    public static class MeleeParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public MeleeParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new MeleeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * Only the position reaches the parent constructor; the speeds are copied into f_107215_,
     * f_107216_ and f_107217_ below with a 1.0 factor, which leaves them unchanged.
     */
    protected MeleeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        //boyut
        this.m_107250_(0.2F, 0.2F);
        // 3.2F scales the value set by the parent constructor.
        this.f_107663_ *= 3.2F;
        //süre
        this.f_107225_ = 7;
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
            int i = 8; //8 image olduğunda mesela
            // With i = 8 the index runs 1..8: counter 0 gives 1, 7 gives 8, and 8 wraps back to 1.
            this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 1) % i + 1, i));
            // 1 parçacığı hangi kare hızında döndürmek istediğiniz
        }
    }
}
