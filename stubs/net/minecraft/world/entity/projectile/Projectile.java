// Stand-in for Minecraft's Projectile: owner, shooting, and the hit hooks.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		if (owner != null) {
			ownerUUID = owner.m_20148_();
			cachedOwner = owner;
		}
	}

	@Nullable
	public Entity m_19749_() {
		if (cachedOwner != null && !cachedOwner.m_213877_())
			return cachedOwner;
		if (ownerUUID != null && m_9236_() instanceof ServerLevel level) {
			cachedOwner = level.m_8791_(ownerUUID);
			return cachedOwner;
		}
		return null;
	}

	/** shoot: motion along (x, y, z) at that speed, spread by the inaccuracy; faces the way it flies. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).m_82541_();
		java.util.Random random = new java.util.Random();
		dir = dir.m_82520_(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
		m_20256_(dir);
		double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
		m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
		f_19859_ = m_146908_();
		f_19860_ = m_146909_();
	}

	/** onHit: hands the result to the block or entity hook. */
	protected void m_6532_(HitResult result) {
		if (result.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) result);
		else if (result.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) result);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	protected void m_8060_(BlockHitResult result) {
	}

	protected boolean m_5603_(Entity target) {
		// This stub never hits the owner, while Minecraft allows it once the projectile has left
		// the owner, and also rejects spectators.
		return target.m_6087_() && !target.m_213877_() && target != m_19749_();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		if (ownerUUID != null)
			tag.m_128359_("Owner", ownerUUID.toString());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner")) {
			ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
			cachedOwner = null;
		}
	}
}
