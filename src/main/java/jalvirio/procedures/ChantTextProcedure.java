package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Shows the caster which chant line is being spoken. Callers run it before adding 6 to ChantNum,
 * so 1 to 6 is the first line and 7 to 12 the second.
 */
public class ChantTextProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// ChantNum is a double, so the division keeps its fraction and rounds up: 6 shows Chant 1,
		// 7 shows Chant 2. Only the server side sends the message.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(("Chant " + (int) Math.ceil((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).ChantNum / 6))), true);
	}
}
