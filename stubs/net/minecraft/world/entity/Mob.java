// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected int f_21364_;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		// Unlike Minecraft, this call also runs on client-side levels.
		m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	protected void m_8099_() {
	}
}
