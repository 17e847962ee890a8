// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected int f_21364_;
	private boolean noAi;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	protected void m_8099_() {
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	public boolean m_21525_() {
		return noAi;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}
}
