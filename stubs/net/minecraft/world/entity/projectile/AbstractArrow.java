// Stand-in for Minecraft's AbstractArrow: flies by its motion (gravity and drag), hits the first solid block or entity on its path.
package net.minecraft.world.entity.projectile;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	@Nullable
	private BlockPos inGroundPos;
	private double baseDamage = 2.0;
	private int knockback;
	private byte pierceLevel;
	private final Set<Integer> piercedIds = new HashSet<>();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36767_(byte pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_) {
			// A grounded arrow stays here indefinitely, while Minecraft removes it after 1200
			// ticks in the ground.
			if (inGroundPos != null && m_9236_().m_8055_(inGroundPos).m_60734_().hasCollision())
				return;
			f_36703_ = false;
			inGroundPos = null;
		}
		Vec3 from = m_20182_();
		Vec3 motion = m_20184_();
		Vec3 to = from.m_82549_(motion);
		BlockHitResult blockHit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (blockHit.m_6662_() != HitResult.Type.MISS)
			to = blockHit.m_82450_();
		Set<Integer> hitThisTick = new HashSet<>();
		while (!m_213877_()) {
			EntityHitResult entityHit = findHitEntity(from, to, hitThisTick);
			if (entityHit != null)
				hitThisTick.add(entityHit.m_82443_().m_19879_());
			HitResult hit = entityHit != null ? entityHit : blockHit.m_6662_() != HitResult.Type.MISS ? blockHit : null;
			if (hit == null)
				break;
			m_6532_(hit);
			if (entityHit == null || pierceLevel <= 0)
				break;
		}
		if (m_213877_())
			return;
		motion = m_20184_();
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		if (f_36703_) {
			m_20256_(Vec3.f_82478_);
		} else {
			// The drag is always 0.99 here, while Minecraft uses 0.6 underwater.
			m_20256_(motion.m_82490_(0.99));
			if (!m_20068_())
				m_20256_(m_20184_().m_82520_(0, -0.05, 0));
		}
	}

	@Nullable
	private EntityHitResult findHitEntity(Vec3 from, Vec3 to, Set<Integer> skip) {
		AABB area = m_20191_().m_82369_(to.m_82546_(from)).m_82400_(1.0);
		Entity nearest = null;
		Vec3 nearestAt = null;
		double best = Double.MAX_VALUE;
		for (Entity e : m_9236_().m_6249_(this, area, e -> m_5603_(e) && !piercedIds.contains(e.m_19879_()) && !skip.contains(e.m_19879_()))) {
			Optional<Vec3> at = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
			if (at.isPresent() && from.m_82557_(at.get()) < best) {
				best = from.m_82557_(at.get());
				nearest = e;
				nearestAt = at.get();
			}
		}
		return nearest == null ? null : new EntityHitResult(nearest, nearestAt);
	}

	/** onHitEntity: hurts the entity by speed times base damage; pierces or is used up. */
	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
		if (pierceLevel > 0)
			piercedIds.add(target.m_19879_());
		Entity owner = m_19749_();
		DamageSource source = new DamageSource(null, this, owner == null ? this : owner);
		if (target.m_6469_(source, damage)) {
			if (target instanceof LivingEntity living) {
				if (knockback > 0) {
					// Minecraft scales this push by one minus the target's knockback resistance;
					// this stub ignores that attribute.
					Vec3 push = m_20184_().m_82542_(1, 0, 1).m_82541_().m_82490_(knockback * 0.6);
					if (push.m_82556_() > 0)
						living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
				}
				m_7761_(living);
			}
			if (pierceLevel <= 0 || piercedIds.size() >= pierceLevel + 1)
				m_146870_();
		} else {
			m_20256_(m_20184_().m_82490_(-0.1));
			m_146922_(m_146908_() + 180.0f);
			if (!m_9236_().m_5776_() && m_20184_().m_82556_() < 1.0E-7)
				m_146870_();
		}
	}

	/** onHitBlock: stops at the hit point and sticks in the block. */
	@Override
	protected void m_8060_(BlockHitResult result) {
		m_20256_(result.m_82450_().m_82546_(m_20182_()));
		f_36703_ = true;
		inGroundPos = result.m_82425_();
		// Minecraft also resets the pierce level to zero on a block hit; this stub keeps it.
		piercedIds.clear();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128347_("damage", baseDamage);
		// Minecraft also saves pierce level, pickup, crit and life, which are lost here.
		tag.m_128379_("inGround", f_36703_);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("damage"))
			baseDamage = tag.m_128459_("damage");
		f_36703_ = tag.m_128471_("inGround");
	}
}
