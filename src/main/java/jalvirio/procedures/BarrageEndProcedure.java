/*
 * Ends a barrage by clearing the BarageBool flag and both counters in persistent data, then sets
 * the held ability's cooldown to 12.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class BarrageEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("BarageBool", false);
		entity.getPersistentData().m_128347_("BarageNum", 0);
		entity.getPersistentData().m_128347_("BarageNum2", 0);
		AbilityCooldownSetProcedure.execute(entity, 12);
	}
}
