/*
 * Defines a Monster whose m_6075_ runs the superclass step and then calls VFXMaxBlue1Procedure. It
 * passes the values of m_9236_, m_20185_, m_20186_ and m_20189_, along with the entity itself.
 * Attributes are the unmodified Mob.m_21552_ builder.
 */
package jalvirio.entity;

import jalvirio.init.JalvirioModEntities;
import jalvirio.procedures.VFXMaxBlue1Procedure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class VFXMaxBlueEntity extends Monster {
	public VFXMaxBlueEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is ignored. The type comes from the VFX_MAX_BLUE holder.
		this(JalvirioModEntities.VFX_MAX_BLUE.get(), world);
	}

	public VFXMaxBlueEntity(EntityType<VFXMaxBlueEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_6075_() {
		// Super runs before the procedure, so the values passed are those left after the inherited
		// step, not the ones from before it.
		super.m_6075_();
		VFXMaxBlue1Procedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
