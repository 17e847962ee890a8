package jalvirio.render;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;

/** Helpers the render tests share: a frame read as its draws, server-side variable edits, a held slot key. */
final class Frames {
	/**
	 * 49 is the GLFW key code for the "1" key. The codes for keys 1 to 9 follow on in order.
	 */
	static final int KEY_1 = 49;

	private Frames() {
	}

	/** Renders a frame; each draw is "<buffer type> <texture>:" followed by the model parts drawn into that buffer. */
	static List<String> draws(GameHost host) {
		host.renderFrame();
		List<String> draws = new ArrayList<>();
		for (String entry : EntityRenderDispatcher.RENDER_LOG) {
			// The substring strips the "buffer " prefix, 7 characters. The model branch strips
			// "model ", 6 characters.
			if (entry.startsWith("buffer "))
				draws.add(entry.substring(7) + ":");
			else if (entry.startsWith("model ") && !draws.isEmpty())
				draws.set(draws.size() - 1, draws.get(draws.size() - 1) + " " + entry.substring(6));
		}
		return draws;
	}

	/** The draws into buffers of the given type and texture. */
	static List<String> with(List<String> draws, String bufferAndTexture) {
		// The ":" is appended so a texture prefix cannot match a longer texture name.
		return draws.stream().filter(d -> d.startsWith(bufferAndTexture + ":")).toList();
	}

	/** Changes the server's variables and syncs them to the client, as the mod's own writes do. */
	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			// Syncing inside the server task sends the change. host.sync then delivers it before
			// the caller reads the frame.
			v.syncPlayerVariables(player);
		}));
		host.sync();
	}

	static PlayerVariables clientVars(GameHost host) {
		// Returns null when the client player has no capability, and callers then fail on the
		// first field they read.
		return host.clientPlayer().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Combat mode on, the ability in slot 1, plenty of energy, then slot key 1 held for the given ticks. */
	static void hold(GameHost host, ServerPlayer player, double ability, String technique, int ticks) {
		edit(host, player, v -> {
			v.CombatMode = true;
			v.AbilityNum1 = ability;
			v.Technique = technique;
			// With 5000 energy, any held ability in these cases passes its energy check.
			v.CursedEnegry = 5000;
			v.CursedEnegryMax = 5000;
			v.Output = 100;
		});
		host.press(KEY_1);
		host.tick(ticks);
	}
}
