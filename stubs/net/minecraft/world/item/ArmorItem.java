// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}
	}

	protected final ArmorItem.Type f_265916_;
	protected final ArmorMaterial f_40333_;
	private final int defense;

	public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		this.f_40333_ = material;
		this.f_265916_ = type;
		// Only defense is kept here, while Minecraft also builds armor, toughness and knockback
		// modifiers from the material.
		this.defense = material.m_7366_(type);
	}

	public EquipmentSlot m_40402_() {
		return f_265916_.m_266308_();
	}

	public int m_40404_() {
		return defense;
	}
}
