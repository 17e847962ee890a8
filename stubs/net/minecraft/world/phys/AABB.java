// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		f_82288_ = Math.min(x1, x2);
		f_82289_ = Math.min(y1, y2);
		f_82290_ = Math.min(z1, z2);
		f_82291_ = Math.max(x1, x2);
		f_82292_ = Math.max(y1, y2);
		f_82293_ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	public static AABB m_165882_(Vec3 center, double dx, double dy, double dz) {
		return new AABB(center.f_82479_ - dx / 2, center.f_82480_ - dy / 2, center.f_82481_ - dz / 2, center.f_82479_ + dx / 2, center.f_82480_ + dy / 2, center.f_82481_ + dz / 2);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	public AABB m_82400_(double d) {
		return m_82377_(d, d, d);
	}

	public AABB m_82369_(Vec3 v) {
		double x1 = f_82288_, y1 = f_82289_, z1 = f_82290_, x2 = f_82291_, y2 = f_82292_, z2 = f_82293_;
		if (v.f_82479_ < 0) x1 += v.f_82479_; else x2 += v.f_82479_;
		if (v.f_82480_ < 0) y1 += v.f_82480_; else y2 += v.f_82480_;
		if (v.f_82481_ < 0) z1 += v.f_82481_; else z2 += v.f_82481_;
		return new AABB(x1, y1, z1, x2, y2, z2);
	}

	public boolean m_82381_(AABB o) {
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}

	/** Where the segment from..to first enters this box, if it does. */
	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
		double[] min = {f_82288_, f_82289_, f_82290_}, max = {f_82291_, f_82292_, f_82293_};
		double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
		// Because t0 starts at 0, a segment that begins inside the box yields its own start point,
		// whereas Minecraft's clip finds no entry face then and returns empty.
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9) {
				if (o[i] < min[i] || o[i] > max[i])
					return Optional.empty();
			} else {
				double a = (min[i] - o[i]) / d[i], b = (max[i] - o[i]) / d[i];
				t0 = Math.max(t0, Math.min(a, b));
				t1 = Math.min(t1, Math.max(a, b));
				if (t0 > t1)
					return Optional.empty();
			}
		}
		return Optional.of(new Vec3(o[0] + d[0] * t0, o[1] + d[1] * t0, o[2] + d[2] * t0));
	}

	@Override
	public String toString() {
		return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
	}
}
