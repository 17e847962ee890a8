/*
 * Ends Cleave Rush by clearing CleaveRushBool, zeroing both CleaveRushNum counters, and starting
 * the ability cooldown with 15; a null entity does nothing.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class CleaveRushEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("CleaveRushBool", false);
		entity.getPersistentData().m_128347_("CleaveRushNum", 0);
		entity.getPersistentData().m_128347_("CleaveRushNum2", 0);
		AbilityCooldownSetProcedure.execute(entity, 15);
	}
}
