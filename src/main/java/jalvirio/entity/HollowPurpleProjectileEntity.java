/*
 * An arrow-based projectile implementing ItemSupplier that adds no hit behaviour. Both item-stack
 * overrides return ItemStack.f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class HollowPurpleProjectileEntity extends AbstractArrow implements ItemSupplier {
	public HollowPurpleProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The entity type comes from JalvirioModEntities.HOLLOW_PURPLE_PROJECTILE, not from the
		// spawn packet.
		super(JalvirioModEntities.HOLLOW_PURPLE_PROJECTILE.get(), world);
	}

	/**
	 * The wildcard type lets subclasses reuse this constructor with their own type.
	 */
	public HollowPurpleProjectileEntity(EntityType<? extends HollowPurpleProjectileEntity> type, Level world) {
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
}
