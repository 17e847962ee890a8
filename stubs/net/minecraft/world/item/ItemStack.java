// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item) {
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public void m_41774_(int amount) {
		m_41769_(-amount);
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	public boolean m_41782_() {
		return tag != null && !tag.isEmpty();
	}

	public boolean m_150930_(Item item) {
		return m_41720_() == item;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.copy();
		return copy;
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			item.m_6883_(this, level, entity, slot, selected);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
