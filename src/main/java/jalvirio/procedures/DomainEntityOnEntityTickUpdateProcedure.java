/*
 * Adds 1 to the persistent "domainnum" number on each call, then calls m_146870_ once the count
 * reaches 300, if the m_5776_ check is false.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class DomainEntityOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("domainnum", (entity.getPersistentData().m_128459_("domainnum") + 1));
		// Uses >= so that every call after 300 still qualifies.
		if (300 <= entity.getPersistentData().m_128459_("domainnum")) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
