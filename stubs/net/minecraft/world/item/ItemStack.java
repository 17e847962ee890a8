// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	@Nullable
	private final Item item;
	private int count;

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

	/**
	 * The copy holds only item and count because this stub has no tag data, while Minecraft also
	 * copies the tag.
	 */
	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		return new ItemStack(item, count);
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
