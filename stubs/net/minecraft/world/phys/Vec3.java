// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82549_(Vec3 o) {
		return new Vec3(f_82479_ + o.f_82479_, f_82480_ + o.f_82480_, f_82481_ + o.f_82481_);
	}

	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	public Vec3 m_82546_(Vec3 o) {
		return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_);
	}

	public Vec3 m_82490_(double s) {
		return new Vec3(f_82479_ * s, f_82480_ * s, f_82481_ * s);
	}

	public Vec3 m_82542_(double x, double y, double z) {
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	public double m_82526_(Vec3 o) {
		return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_;
	}

	public double m_82556_() {
		return m_82526_(this);
	}

	public double m_82553_() {
		return Math.sqrt(m_82556_());
	}

	public Vec3 m_82541_() {
		double len = m_82553_();
		return len < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
	}

	public double m_82557_(Vec3 o) {
		return m_82546_(o).m_82556_();
	}

	@Override
	public double m_7096_() {
		return f_82479_;
	}

	@Override
	public double m_7098_() {
		return f_82480_;
	}

	@Override
	public double m_7094_() {
		return f_82481_;
	}

	@Override
	public boolean equals(Object o) {
		// Using == makes 0.0 and -0.0 equal and makes NaN unequal to itself, unlike Minecraft's
		// Vec3, which compares with Double.compare.
		return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(f_82479_) * 31 * 31 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
