/*
 * Counts calls in the entity's persistent "numtick" value and removes the entity once the count
 * reaches 25.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class ShutterDoorsOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("numtick", entity.getPersistentData().m_128459_("numtick") + 1);
		// Counting up from 0, the 25th call meets the threshold. Removal needs m_5776_ to be
		// false, and until then the count keeps rising.
		if (25 <= entity.getPersistentData().m_128459_("numtick")) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
