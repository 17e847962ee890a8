// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	public static Ingredient m_43927_(ItemStack... stacks) {
		return new Ingredient(List.of(stacks));
	}

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(java.util.Arrays.stream(items).map(ItemStack::new).toList());
	}

	public boolean test(ItemStack stack) {
		return items.stream().anyMatch(s -> s.m_41720_() == stack.m_41720_());
	}
}
