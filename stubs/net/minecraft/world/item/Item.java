// Stand-in for Minecraft's Item (with the Forge item hooks the mod overrides).
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
	public static final Map<Block, Item> f_41373_ = new ConcurrentHashMap<>();
	@Nullable
	private final FoodProperties foodProperties;

	public Item(Properties properties) {
		this.foodProperties = properties.foodProperties;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	/** use: food starts being eaten; anything else passes. */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (m_41472_()) {
			if (player.m_36391_(foodProperties.m_38747_())) {
				player.m_6672_(hand);
				return InteractionResultHolder.m_19096_(stack);
			}
			return InteractionResultHolder.m_19100_(stack);
		}
		return InteractionResultHolder.m_19098_(stack);
	}

	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	/** finishUsingItem: food is eaten (one less). */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		return m_41472_() ? entity.m_5584_(level, stack) : stack;
	}

	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public int m_8105_(ItemStack stack) {
		return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0;
	}

	public boolean m_41472_() {
		return foodProperties != null;
	}

	// Forge's item hooks

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return null;
	}

	public void onArmorTick(ItemStack stack, Level level, Player player) {
	}

	public static class Properties {
		FoodProperties foodProperties;

		/**
		 * The stack size is ignored in this stub, while Minecraft's built item keeps it.
		 */
		public Properties m_41487_(int maxStackSize) {
			return this;
		}

		/**
		 * Durability is ignored here, while Minecraft stores it and caps the stack size at one.
		 */
		public Properties m_41503_(int maxDamage) {
			return this;
		}

		public Properties m_41499_(int maxDamage) {
			return maxDamage == 0 ? this : m_41503_(maxDamage);
		}

		/**
		 * Rarity is ignored here, while Minecraft's built item keeps it.
		 */
		public Properties m_41497_(Rarity rarity) {
			return this;
		}

		public Properties m_41489_(FoodProperties food) {
			this.foodProperties = food;
			return this;
		}
	}
}
