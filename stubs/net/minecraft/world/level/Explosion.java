// Stand-in for Minecraft's Explosion: where it went off and how strong it was.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	@Nullable
	private final Entity source;
	private final Vec3 position;
	private final float radius;
	private final boolean fire;

	public Explosion(@Nullable Entity source, double x, double y, double z, float radius, boolean fire) {
		this.source = source;
		this.position = new Vec3(x, y, z);
		this.radius = radius;
		this.fire = fire;
	}

	@Nullable
	public Entity m_252906_() {
		return source;
	}

	public Vec3 getPosition() {
		return position;
	}

	public float radius() {
		return radius;
	}

	public boolean fire() {
		return fire;
	}
}
