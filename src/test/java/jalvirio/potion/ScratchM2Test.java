package jalvirio.potion;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class ScratchM2Test {
	@Test
	void probe() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		Effects.apply(host, player, JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get(), 2000, 1);
		for (int i = 0; i < 90; i++) {
			host.tick(1);
			var v = Effects.vars(host, player);
			System.out.println("PROBE " + i + " num=" + host.onServer(() -> player.getPersistentData().m_128459_("IdleDeathGambleNum")) + " rot=" + host.onServer(() -> player.getPersistentData().m_128459_("IdleDeathGambleNumRotations")) + " rand=" + host.onServer(() -> player.getPersistentData().m_128459_("IdleDeathGambleRandNum")) + " reels " + v.JackpotNum1 + " " + v.JackpotNum2 + " " + v.JackpotNum3 + " cmds=" + host.server.m_129892_().executed);
		}
	}
}
