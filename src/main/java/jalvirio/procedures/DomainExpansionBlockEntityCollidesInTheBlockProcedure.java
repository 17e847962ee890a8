/*
 * Moves a colliding entity to one above the given y. For a ServerPlayer it also passes that
 * position and its m_146908_ and m_146909_ values to f_8906_.m_9774_.
 */
package jalvirio.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class DomainExpansionBlockEntityCollidesInTheBlockProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity _ent = entity;
		_ent.m_6021_(x, (y + 1), z);
		if (_ent instanceof ServerPlayer _serverPlayer)
			_serverPlayer.f_8906_.m_9774_(x, (y + 1), z, _ent.m_146908_(), _ent.m_146909_());
	}
}
