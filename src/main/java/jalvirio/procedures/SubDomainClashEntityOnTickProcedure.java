/*
 * Adds one to the entity's domainnum value on each call. From the 70th call on (counting from 0),
 * it calls m_146870_ whenever the level's m_5776_ check is false.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class SubDomainClashEntityOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("domainnum", (entity.getPersistentData().m_128459_("domainnum") + 1));
		if (70 <= entity.getPersistentData().m_128459_("domainnum") && !(entity.m_9236_().m_5776_())) {
			entity.m_146870_();
		}
	}
}
