// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int ticks) {
		this.pickupDelay = ticks;
	}

	@Override
	public void m_8119_() {
		// No motion, merging or ageing, unlike Minecraft.
		super.m_8119_();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		if (item.m_41619_())
			m_146870_();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		// Only the delay, as a double; Minecraft also saves the stack.
		tag.m_128347_("PickupDelay", pickupDelay);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		pickupDelay = (int) tag.m_128459_("PickupDelay");
	}
}
