/*
 * An AbstractArrow projectile that, after the base entity-hit handling, passes its m_9236_ value,
 * the hit entity and its m_19749_ value to PachinkoBallProjectileHitsLivingEntityBlueProcedure.
 * Unlike the ItemSupplier projectiles, it overrides only m_7941_, which returns
 * ItemStack.f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.PachinkoBallProjectileHitsLivingEntityBlueProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

public class PachinkoBallBlueEntity extends AbstractArrow {
	public PachinkoBallBlueEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The type is JalvirioModEntities.PACHINKO_BALL_BLUE regardless of the packet.
		super(JalvirioModEntities.PACHINKO_BALL_BLUE.get(), world);
	}

	public PachinkoBallBlueEntity(EntityType<? extends PachinkoBallBlueEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// The procedure runs after whatever the base class does for the hit, never instead of it.
		super.m_5790_(entityHitResult);
		PachinkoBallProjectileHitsLivingEntityBlueProcedure.execute(this.m_9236_(), entityHitResult.m_82443_(), this.m_19749_());
	}
}
