// Stand-in for Minecraft's Particle: position, motion, age and lifetime; ticks until its lifetime is reached.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected static final Random RANDOM = new Random();
	protected final ClientLevel f_107208_;
	protected double f_107209_, f_107210_, f_107211_;
	protected double f_107212_, f_107213_, f_107214_;
	protected double f_107215_, f_107216_, f_107217_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected float f_107221_ = 0.6F, f_107222_ = 1.8F;
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_172258_ = 0.98F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		m_107264_(x, y, z);
		this.f_107209_ = x;
		this.f_107210_ = y;
		this.f_107211_ = z;
		this.f_107225_ = (int) (4.0F / (RANDOM.nextFloat() * 0.9F + 0.1F));
	}

	public void m_107264_(double x, double y, double z) {
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
	}

	protected void m_107250_(float width, float height) {
		this.f_107221_ = width;
		this.f_107222_ = height;
	}

	public void m_5989_() {
		f_107209_ = f_107212_;
		f_107210_ = f_107213_;
		f_107211_ = f_107214_;
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04D * f_107226_;
		// Sets the position directly, so nothing collides or stops on blocks, unlike Minecraft,
		// whose tick moves with block collision.
		m_107264_(f_107212_ + f_107215_, f_107213_ + f_107216_, f_107214_ + f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	public void m_107274_() {
		this.f_107220_ = true;
	}

	public boolean m_107276_() {
		return !f_107220_;
	}

	public abstract ParticleRenderType m_7556_();
}
