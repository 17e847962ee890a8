/*
 * Adds one to the persistent numtick value on each call, and once it reaches 13 while the level's
 * m_5776_ is false, calls m_146870_ on the entity.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class HakariDomainAnimOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("numtick", (entity.getPersistentData().m_128459_("numtick") + 1));
		if (13 <= entity.getPersistentData().m_128459_("numtick") && !entity.m_9236_().m_5776_()) {
			entity.m_146870_();
		}
	}
}
