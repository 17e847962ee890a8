// Stand-in for Minecraft's Item (with the Forge item hooks the mod overrides).
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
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
	private final int maxStackSize;
	private final int maxDamage;
	private final Rarity rarity;
	@Nullable
	private final FoodProperties foodProperties;
	private final boolean fireResistant;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.rarity = properties.rarity;
		this.foodProperties = properties.foodProperties;
		this.fireResistant = properties.isFireResistant;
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

	public UseAnim m_6164_(ItemStack stack) {
		return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
	}

	public boolean m_5812_(ItemStack stack) {
		return false;
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	public boolean m_41472_() {
		return foodProperties != null;
	}

	@Nullable
	public FoodProperties m_41473_() {
		return foodProperties;
	}

	public int m_41459_() {
		return maxStackSize;
	}

	public int m_41462_() {
		return maxDamage;
	}

	public Rarity m_41460_(ItemStack stack) {
		return rarity;
	}

	public boolean m_41475_() {
		return fireResistant;
	}

	public ItemStack m_7968_() {
		return new ItemStack(this);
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
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;
		FoodProperties foodProperties;
		boolean isFireResistant;

		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties m_41503_(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties m_41499_(int maxDamage) {
			return maxDamage == 0 ? this : m_41503_(maxDamage);
		}

		public Properties m_41497_(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties m_41489_(FoodProperties food) {
			this.foodProperties = food;
			return this;
		}

		public Properties m_41486_() {
			this.isFireResistant = true;
			return this;
		}
	}
}
