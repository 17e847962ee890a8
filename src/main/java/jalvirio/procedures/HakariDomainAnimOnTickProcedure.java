package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

/**
 * Same as the main animation but short-lived: removed once numtick reaches 13.
 */
public class HakariDomainAnimOnTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("numtick", (entity.getPersistentData().getDouble("numtick") + 1));
		// Only the server discards; the client copy goes when the server removes it.
		if (13 <= entity.getPersistentData().getDouble("numtick") && !entity.level().isClientSide()) {
			entity.discard();
		}
	}
}
