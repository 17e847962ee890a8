/*
 * Ends the slash barrage. It sets SlashBarageBool to false, zeroes both SlashBarageNum counters in
 * persistent data, then passes 12 to AbilityCooldownSetProcedure. A null entity is ignored.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class SliceBarrageEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("SlashBarageBool", false);
		entity.getPersistentData().m_128347_("SlashBarageNum", 0);
		entity.getPersistentData().m_128347_("SlashBarageNum2", 0);
		AbilityCooldownSetProcedure.execute(entity, 12);
	}
}
