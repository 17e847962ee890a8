/*
 * An abstract armour item with four concrete pieces, each built on its own inline material and
 * sharing one texture. Each piece's client extension bakes a fresh Modelgojofit and hands the
 * parts for its slot to armorModel. armorModel wraps those parts in a HumanoidModel whose other
 * named children are empty, then copies pose state from the wearer. BlindFoldArmorItem calls the
 * same armorModel. Helmet alone also runs a procedure on every armour tick.
 */
package jalvirio.item;

import jalvirio.client.model.Modelgojofit;
import jalvirio.procedures.ShinjukuShowdownGojoArmorHelmetTickEventProcedure;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ShinjukuShowdownGojoArmorItem extends ArmorItem {
	public ShinjukuShowdownGojoArmorItem(ArmorItem.Type type, Item.Properties properties) {
		// Each constructor call creates a new anonymous material. The numbers match
		// BlindFoldArmorItem's, and only the name string differs.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Indexed by type.ordinal() and multiplied by 25. For ordinal 2 that is 15 * 25 =
				// 375. Defense for the same ordinal is 5.
				return new int[]{11, 16, 15, 13}[type.ordinal()] * 25;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				return new int[]{2, 6, 5, 2}[type.ordinal()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "shinjuku_showdown_gojo_armor";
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

	// Armour model whose only visible parts are the given Modelgojofit parts.
	static HumanoidModel<?> armorModel(LivingEntity living, HumanoidModel<?> defaultModel, Map<String, ModelPart> parts) {
		// HumanoidModel's constructor looks up these children by name on the root. That is why all
		// seven are filled even when the caller supplies only one or two.
		String[] names = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
		Map<String, ModelPart> children = new java.util.HashMap<>();
		for (String name : names)
			children.put(name, parts.getOrDefault(name, new ModelPart(Collections.emptyList(), Collections.emptyMap())));
		HumanoidModel<?> armorModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), children));
		// Three pose fields are copied: f_102817_ and f_102610_ come from the wearer, and
		// f_102609_ from defaultModel. Without them the new model would keep its constructor
		// defaults.
		armorModel.f_102817_ = living.m_6144_();
		armorModel.f_102609_ = defaultModel.f_102609_;
		armorModel.f_102610_ = living.m_6162_();
		return armorModel;
	}

	/**
	 * Every call bakes a new model from the entity model set, so each getHumanoidArmorModel call
	 * bakes again. It reaches Minecraft, a client class, so it may only run on the client.
	 */
	static Modelgojofit<?> bake() {
		return new Modelgojofit<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelgojofit.LAYER_LOCATION));
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		// The same texture is returned for every piece, slot and layer type.
		return "jalvirio:textures/entities/gojofit.png";
	}

	public static class Helmet extends ShinjukuShowdownGojoArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// Only Head is supplied, so "hat" and all body and limb names stay empty.
					return armorModel(living, defaultModel, Map.of("head", bake().Head));
				}
			});
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// Forge calls onArmorTick each tick while the piece is worn. Only Helmet hooks it, and
			// only the player is passed.
			ShinjukuShowdownGojoArmorHelmetTickEventProcedure.execute(entity);
		}
	}

	public static class Chestplate extends ShinjukuShowdownGojoArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					Modelgojofit<?> model = bake();
					// Body and both arms are supplied, while the head and legs stay empty.
					return armorModel(living, defaultModel, Map.of("body", model.Body, "right_arm", model.RightArm, "left_arm", model.LeftArm));
				}
			});
		}
	}

	public static class Leggings extends ShinjukuShowdownGojoArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					Modelgojofit<?> model = bake();
					// Leggings use the RightLeg2 and LeftLeg2 parts under the same leg names that
					// Boots use, so the two pieces draw different parts in the same slots.
					return armorModel(living, defaultModel, Map.of("right_leg", model.RightLeg2, "left_leg", model.LeftLeg2));
				}
			});
		}
	}

	public static class Boots extends ShinjukuShowdownGojoArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					Modelgojofit<?> model = bake();
					// Boots fill the leg names with RightLeg and LeftLeg, the other pair of leg
					// parts from Modelgojofit.
					return armorModel(living, defaultModel, Map.of("right_leg", model.RightLeg, "left_leg", model.LeftLeg));
				}
			});
		}
	}
}
