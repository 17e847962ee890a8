/*
 * Test helpers for the potion tests. They read the player's mod variables through its capability
 * on the server or the client, apply effects on the server, tap keys and check for an effect.
 * Server work goes through host.onServer or host.runOnServer. Edit and apply end with host.sync,
 * so the client copy has caught up before a caller reads clientVars or checks state on the client.
 */
package jalvirio.potion;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/** Helpers the effect tests share. */
final class Effects {
	private Effects() {
	}

	/**
	 * Null when the player has no variables capability, because of orElse(null).
	 */
	static PlayerVariables vars(GameHost host, ServerPlayer player) {
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	/**
	 * Mutates the server copy and pushes it with syncPlayerVariables; if the capability is absent,
	 * nothing changes and nothing is sent.
	 */
	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			v.syncPlayerVariables(player);
		}));
		host.sync();
	}

	/** Applies the effect on the server, as the mod's procedures do. */
	static void apply(GameHost host, LivingEntity entity, MobEffect effect, int ticks, int amplifier) {
		host.runOnServer(() -> entity.m_7292_(new MobEffectInstance(effect, ticks, amplifier, false, false)));
		host.sync();
	}

	static PlayerVariables clientVars(GameHost host) {
		return host.clientPlayer().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static final int KEY_1 = 49, KEY_R = 82, KEY_G = 71;

	static void tap(GameHost host, int key) {
		host.press(key);
		host.release(key);
	}

	static boolean has(GameHost host, LivingEntity entity, MobEffect effect) {
		return host.onServer(() -> entity.m_21023_(effect));
	}
}
