/*
 * Defines an AbstractArrow projectile that implements ItemSupplier and adds no update logic of its
 * own. Its only overrides are m_7846_ and m_7941_, which both return the static ItemStack field
 * f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class ReversalRedProjectileEntity extends AbstractArrow implements ItemSupplier {
	public ReversalRedProjectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read here. The type is looked up from the REVERSAL_RED_PROJECTILE
		// holder each time this constructor runs.
		super(JalvirioModEntities.REVERSAL_RED_PROJECTILE.get(), world);
	}

	public ReversalRedProjectileEntity(EntityType<? extends ReversalRedProjectileEntity> type, Level world) {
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
