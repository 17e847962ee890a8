/*
 * A projectile based on AbstractArrow that reports hits to two procedures once the base class has
 * handled each one. Entity hits go to DivineProjectileOnHitEntityProcedure and block hits to
 * DivineProjectileHitsBlockProcedure. Both item-stack overrides return ItemStack.f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.DivineProjectileHitsBlockProcedure;
import jalvirio.procedures.DivineProjectileOnHitEntityProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.PlayMessages;

public class DivineFlameProjectileEntity extends AbstractArrow implements ItemSupplier {
	public DivineFlameProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(JalvirioModEntities.DIVINE_FLAME_PROJECTILE.get(), world);
	}

	public DivineFlameProjectileEntity(EntityType<? extends DivineFlameProjectileEntity> type, Level world) {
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
	public void m_5790_(EntityHitResult entityHitResult) {
		// The base handler runs first, so whatever the base class does for this hit has already
		// happened when the procedure is called.
		super.m_5790_(entityHitResult);
		DivineProjectileOnHitEntityProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), entityHitResult.m_82443_(), this, this.m_19749_());
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		// The three position arguments are read one at a time from the same m_82425_ result. The
		// trailing pair is m_19749_ then this, the reverse of the entity-hit call, so check the
		// order when editing either call.
		super.m_8060_(blockHitResult);
		DivineProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), this.m_19749_(), this);
	}
}
