/*
 * Defines an AbstractArrow projectile that also implements ItemSupplier. Its update method runs
 * the superclass step and then passes its own state to RedMaxProjectileOnTickProcedure. Both
 * item-returning overrides give the static ItemStack field f_41583_, so this class never builds a
 * stack of its own.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.RedMaxProjectileOnTickProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class RedMaxProjectileEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * The packet is ignored, and the type is fetched from the RED_MAX_PROJECTILE holder when this
	 * constructor runs.
	 */
	public RedMaxProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(JalvirioModEntities.RED_MAX_PROJECTILE.get(), world);
	}

	public RedMaxProjectileEntity(EntityType<? extends RedMaxProjectileEntity> type, Level world) {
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
	public void m_8119_() {
		// The superclass step runs first, so the procedure receives m_9236_, m_20185_, m_20186_,
		// m_20189_ and m_19749_ as they stand after that step, along with the entity itself.
		super.m_8119_();
		RedMaxProjectileOnTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_19749_(), this);
	}
}
