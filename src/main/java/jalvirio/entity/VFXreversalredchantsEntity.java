/*
 * A Monster subtype with no behaviour of its own: init is empty and createAttributes returns the
 * builder from Mob.m_21552_() with nothing added.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class VFXreversalredchantsEntity extends Monster {
	/**
	 * Ignores the packet's contents and resolves the type through the VF_XREVERSALREDCHANTS
	 * registry entry.
	 */
	public VFXreversalredchantsEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(JalvirioModEntities.VF_XREVERSALREDCHANTS.get(), world);
	}

	public VFXreversalredchantsEntity(EntityType<VFXreversalredchantsEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
