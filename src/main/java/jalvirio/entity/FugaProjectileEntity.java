/*
 * An AbstractArrow projectile implementing ItemSupplier that calls
 * FugaProjectileHitsBlockProcedure after the base class handles a block hit. Entity hits get no
 * extra handling here. Both item-stack overrides return ItemStack.f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.FugaProjectileHitsBlockProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.PlayMessages;

public class FugaProjectileEntity extends AbstractArrow implements ItemSupplier {
	public FugaProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The type comes from JalvirioModEntities.FUGA_PROJECTILE rather than from the packet.
		super(JalvirioModEntities.FUGA_PROJECTILE.get(), world);
	}

	public FugaProjectileEntity(EntityType<? extends FugaProjectileEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack m_7846_() {
		return ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		// The base handling runs first, then the procedure gets three values from m_82425_,
		// m_19749_ and this. This is the same argument order as the divine flame block call.
		super.m_8060_(blockHitResult);
		FugaProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), this.m_19749_(), this);
	}
}
