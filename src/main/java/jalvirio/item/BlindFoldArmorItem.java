/*
 * An abstract armour item with an inline material and a single concrete piece, Helmet. Helmet's
 * client extension builds a blindfold model and reuses ShinjukuShowdownGojoArmorItem.armorModel,
 * so only the head part is drawn, and it returns one fixed texture.
 */
package jalvirio.item;

import jalvirio.client.model.Modelblindfold;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlindFoldArmorItem extends ArmorItem {
	public BlindFoldArmorItem(ArmorItem.Type type, Item.Properties properties) {
		// Each constructor call creates a new anonymous material, so two items of this class never
		// share a material instance.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Durability is looked up by type.ordinal() and multiplied by 25. For ordinal 0
				// that is 11 * 25 = 275, and for ordinal 1 it is 16 * 25 = 400. A type with an
				// ordinal above 3 would overrun the array.
				return new int[]{11, 16, 15, 13}[type.ordinal()] * 25;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Defense uses the same ordinal indexing. For ordinal 0 it is 2, and for ordinal 1
				// it is 6.
				return new int[]{2, 6, 5, 2}[type.ordinal()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				// The equip sound is looked up by id in the Forge sound registry on each call
				// rather than being held in a field.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "blind_fold_armor";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends BlindFoldArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// A new Modelblindfold is baked from the entity model set on every call. Only
					// its Head goes in under "head", and armorModel fills the other six names with
					// empty parts.
					Modelblindfold<?> model = new Modelblindfold<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelblindfold.LAYER_LOCATION));
					return ShinjukuShowdownGojoArmorItem.armorModel(living, defaultModel, Map.of("head", model.Head));
				}
			});
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// The same texture is returned for every slot, entity and layer type.
			return "jalvirio:textures/entities/blindfold.png";
		}
	}
}
