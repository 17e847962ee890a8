/*
 * Prints the DomainClashWinner string from the entity's player-variables capability to a player.
 * Then, if m_6144_ holds for the entity, it overwrites that string with "test" and syncs the
 * change.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class TestItemRightClickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The message is built before the write further down, so it shows the value from before
		// this call. If the capability is absent, a fresh PlayerVariables supplies its default.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(
					Component.m_237113_("" + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).DomainClashWinner),
					false);
		if (entity.m_6144_()) {
			String value = "test";
			// With no capability present, ifPresent skips both the write and the sync.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				JalvirioModVariables.PlayerVariables playerVariables = (JalvirioModVariables.PlayerVariables) capability;
				playerVariables.DomainClashWinner = value;
				playerVariables.syncPlayerVariables(entity);
			});
		}
	}
}
