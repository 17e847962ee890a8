/*
 * A Monster subtype that, on each call of m_6075_, runs the base behaviour and then
 * DomainEntityOnEntityTickUpdateProcedure with itself. Its attributes are Mob.m_21552_()
 * unchanged.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.DomainEntityOnEntityTickUpdateProcedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class DomainEntityEntity extends Monster {
	public DomainEntityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(JalvirioModEntities.DOMAIN_ENTITY.get(), world);
	}

	public DomainEntityEntity(EntityType<DomainEntityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// The base method runs before the procedure, so the procedure sees the entity as the base
		// update left it for that call.
		super.m_6075_();
		DomainEntityOnEntityTickUpdateProcedure.execute(this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
