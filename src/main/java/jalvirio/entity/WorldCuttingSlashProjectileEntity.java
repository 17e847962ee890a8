/*
 * An AbstractArrow subtype that is also an ItemSupplier; it adds no movement or hit logic, and
 * both of its item-returning overrides hand back the same shared ItemStack.f_41583_ constant.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class WorldCuttingSlashProjectileEntity extends AbstractArrow implements ItemSupplier {
	public WorldCuttingSlashProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Unlike the typed constructor, this one does not take its type from the caller. It reads
		// the type from the WORLD_CUTTING_SLASH_PROJECTILE registry entry and ignores the packet.
		super(JalvirioModEntities.WORLD_CUTTING_SLASH_PROJECTILE.get(), world);
	}

	public WorldCuttingSlashProjectileEntity(EntityType<? extends WorldCuttingSlashProjectileEntity> type, Level world) {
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
