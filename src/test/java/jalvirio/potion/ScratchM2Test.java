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
		Effects.edit(host, player, v -> v.LapseBlueFade = 1.0);
		System.out.println("PROBE a fade=" + Effects.vars(host, player).LapseBlueFade);
		Effects.apply(host, player, JalvirioModMobEffects.LAPSE_BLUE_FADE.get(), 10, 1);
		System.out.println("PROBE b fade=" + Effects.vars(host, player).LapseBlueFade + " client=" + Effects.clientVars(host).LapseBlueFade);
		for (int i = 0; i < 4; i++) {
			host.tick(1);
			System.out.println("PROBE t fade=" + Effects.vars(host, player).LapseBlueFade + " client=" + Effects.clientVars(host).LapseBlueFade);
		}
	}
}
