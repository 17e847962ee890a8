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
		Effects.edit(host, player, v -> { v.Technique = "LimitLess"; v.AbilityNum1 = 1; v.CursedEnegry = 100; v.CursedEnegryMax = 100; });
		Effects.tap(host, Effects.KEY_R);
		Effects.apply(host, player, JalvirioModMobEffects.ABILITY_DISABLE.get(), 5, 1);
		host.press(Effects.KEY_1);
		System.out.println("PROBE p1 cd=" + Effects.vars(host, player).abilitycooldown1 + " held=" + Effects.vars(host, player).AbilityNumHeld);
		host.release(Effects.KEY_1);
		System.out.println("PROBE r1 cd=" + Effects.vars(host, player).abilitycooldown1);
		for (int i = 0; i < 5; i++) { host.tick(1); System.out.println("PROBE t cd=" + Effects.vars(host, player).abilitycooldown1); }
		host.press(Effects.KEY_1);
		System.out.println("PROBE p2 cd=" + Effects.vars(host, player).abilitycooldown1 + " ce=" + Effects.vars(host, player).CursedEnegry);
		host.release(Effects.KEY_1);
		System.out.println("PROBE r2 cd=" + Effects.vars(host, player).abilitycooldown1);
	}
}
