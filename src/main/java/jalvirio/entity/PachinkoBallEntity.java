/*
 * An AbstractArrow projectile that calls PachinkoBallProjectileHitsLivingEntityProcedure after the
 * base entity-hit handling. It passes its m_9236_ value, the hit entity and its m_19749_ value. It
 * overrides only m_7941_, returning ItemStack.f_41583_, and has no block-hit handling of its own.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.PachinkoBallProjectileHitsLivingEntityProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

public class PachinkoBallEntity extends AbstractArrow {
	public PachinkoBallEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Only the world is used; the type comes from JalvirioModEntities.PACHINKO_BALL.
		super(JalvirioModEntities.PACHINKO_BALL.get(), world);
	}

	public PachinkoBallEntity(EntityType<? extends PachinkoBallEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// The base handler must stay first so the procedure keeps running after the standard hit
		// handling.
		super.m_5790_(entityHitResult);
		PachinkoBallProjectileHitsLivingEntityProcedure.execute(this.m_9236_(), entityHitResult.m_82443_(), this.m_19749_());
	}
}
