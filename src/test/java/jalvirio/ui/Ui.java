package jalvirio.ui;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** Small helpers the UI tests share: player variables on each side, keys, clicks and frames. */
final class Ui {
	/**
	 * These are GLFW key codes: 49 is '1', so KEY_1 + n is the key for digit n + 1; 77 is 'M', 82
	 * is 'R' and 256 is Escape.
	 */
	static final int KEY_1 = 49, KEY_M = 77, KEY_R = 82, ESCAPE = 256;

	private Ui() {
	}

	static PlayerVariables server(GameHost host, ServerPlayer player) {
		// Read on the server thread; this gives null if the player lacks the capability.
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	static PlayerVariables client(GameHost host) {
		Player player = host.clientPlayer();
		// This is the client's copy, read on the calling thread; it matches the server only after
		// a sync.
		return player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Changes the server's variables and syncs them to the client, as the mod's own writes do. */
	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			v.syncPlayerVariables(player);
		}));
		// Sync before returning so the next frame or client read sees the change.
		host.sync();
	}

	static void tap(GameHost host, int key) {
		host.press(key);
		host.release(key);
	}

	/** Clicks a button of the open screen by the name it keeps in its menu's guistate. */
	static void click(GameHost host, HashMap<String, Object> guistate, String name) {
		// A name missing from guistate fails the test rather than doing nothing.
		Object button = guistate.get("button:imagebutton_" + name);
		if (button == null)
			throw new AssertionError("no button " + name);
		((Button) button).m_5691_();
		// Sync so the server's handling and any new screen are in place before the next check.
		host.sync();
	}

	static List<String> frame(GameHost host) {
		host.renderFrame();
		return host.client.lastFrame.drawn;
	}

	static boolean drew(List<String> drawn, String prefix) {
		// This is a prefix match because entries carry positions and UV after the texture or text.
		return drawn.stream().anyMatch(s -> s.startsWith(prefix));
	}

	static long count(List<String> drawn, String prefix) {
		return drawn.stream().filter(s -> s.startsWith(prefix)).count();
	}
}
