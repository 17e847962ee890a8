// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	/**
	 * This body is empty here, while Minecraft's version gives the carried stack back to the
	 * player.
	 */
	public void m_6877_(Player player) {
	}
}
