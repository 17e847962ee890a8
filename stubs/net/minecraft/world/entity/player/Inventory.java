// Stand-in for Minecraft's Inventory: 36 main slots (0-8 the hotbar), 4 armour slots, the offhand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
	public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		if (slot < 36)
			return f_35974_.get(slot);
		if (slot < 40)
			return f_35975_.get(slot - 36);
		return f_35976_.get(slot - 40);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		if (slot < 36)
			f_35974_.set(slot, stack);
		else if (slot < 40)
			f_35975_.set(slot - 36, stack);
		else
			f_35976_.set(slot - 40, stack);
	}

	/** tick: each held stack's inventoryTick. */
	public void m_36068_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (!f_35974_.get(i).m_41619_())
				f_35974_.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
		// Minecraft passes (selected == index) for armour and offhand stacks too, so an index
		// equal to the selected hotbar slot gets true; this stub always passes false.
		for (int i = 0; i < f_35975_.size(); i++)
			if (!f_35975_.get(i).m_41619_())
				f_35975_.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, false);
		if (!f_35976_.get(0).m_41619_())
			f_35976_.get(0).m_41666_(f_35978_.m_9236_(), f_35978_, 0, false);
	}
}
