/*
 * Defines an AbstractArrow projectile implementing ItemSupplier. On each m_8119_ call it lets the
 * superclass update first and then hands its state to ReversalRedProjectileBurstOnTickProcedure.
 * Both item overrides return the static ItemStack field f_41583_.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.ReversalRedProjectileBurstOnTickProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class RevesalRedProjectileBurstEntity extends AbstractArrow implements ItemSupplier {
	public RevesalRedProjectileBurstEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The type comes from the REVESAL_RED_PROJECTILE_BURST holder, and the packet goes unused.
		super(JalvirioModEntities.REVESAL_RED_PROJECTILE_BURST.get(), world);
	}

	public RevesalRedProjectileBurstEntity(EntityType<? extends RevesalRedProjectileBurstEntity> type, Level world) {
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
		// Running super first means the procedure sees the values of m_9236_, m_20185_, m_20186_,
		// m_20189_ and m_19749_ as they are after the superclass step, not before it.
		super.m_8119_();
		ReversalRedProjectileBurstOnTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_19749_(), this);
	}
}
