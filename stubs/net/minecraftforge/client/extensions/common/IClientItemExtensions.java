// Stand-in for Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	/** The extension the stack's item hands over in its initializeClient, asked once per item; DEFAULT if it gives none. */
	static IClientItemExtensions of(ItemStack stack) {
		return Cache.BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] given = {DEFAULT};
			item.initializeClient(extension -> given[0] = extension);
			return given[0];
		});
	}

	final class Cache {
		private static final Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

		private Cache() {
		}
	}

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
			HumanoidModel<?> original) {
		return original;
	}

	/** The item's own renderer; null: the item has none. */
	default BlockEntityWithoutLevelRenderer getCustomRenderer() {
		// Forge's default gives the game's shared item renderer, not null.
		return null;
	}
}
