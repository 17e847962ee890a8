/*
 * Defines an AbstractArrow projectile whose only override, m_7941_, returns the static ItemStack
 * field f_41583_. Both constructors end at the same superclass constructor, which takes a type and
 * a level.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class PebbleEntity extends AbstractArrow {
	/**
	 * The packet argument is never read. The entity type comes from the JalvirioModEntities.PEBBLE
	 * holder instead.
	 */
	public PebbleEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(JalvirioModEntities.PEBBLE.get(), world);
	}

	public PebbleEntity(EntityType<? extends PebbleEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}
}
