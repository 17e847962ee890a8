/*
 * Reaches the settings screen the way a player does, through the M key and the main menu's
 * chategoryempty5 button. It then clicks the settings buttons by their guistate names. It checks
 * the eye type on both sides, the drawn panel, the home button and Escape.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.MainMenuScreen;
import jalvirio.client.gui.SettingsScreen;
import jalvirio.world.inventory.MainMenuMenu;
import jalvirio.world.inventory.SettingsMenu;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void openSettings() {
		host = GameHost.boot();
		player = host.login("Dev");
		Ui.tap(host, Ui.KEY_M);
		Ui.click(host, MainMenuMenu.guistate, "chategoryempty5");
		assertInstanceOf(SettingsScreen.class, host.client.f_91080_);
	}

	@Test
	void eachEyeTypeButtonSetsTheEyeType() {
		Ui.click(host, SettingsMenu.guistate, "eyetype2button");
		// Each eye type button sets its own number, and the client copy follows through the sync.
		assertEquals(2, Ui.server(host, player).eyetype);
		assertEquals(2, Ui.client(host).eyetype);
		Ui.click(host, SettingsMenu.guistate, "eyetype3button");
		assertEquals(3, Ui.server(host, player).eyetype);
		Ui.click(host, SettingsMenu.guistate, "eyetype1button");
		// Going back to 1 last shows that each button sets its own value rather than stepping from
		// the current one.
		assertEquals(1, Ui.server(host, player).eyetype);
	}

	@Test
	void theSettingsScreenShowsItsPanel() {
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/settingsmenugui.png"));
	}

	@Test
	void theHomeButtonGoesBackToTheMainMenu() {
		Ui.click(host, SettingsMenu.guistate, "settingshomebutton");
		assertInstanceOf(MainMenuScreen.class, host.client.f_91080_);
		// The home button also switches the server menu back to the main menu, not just the client
		// screen.
		assertInstanceOf(MainMenuMenu.class, host.onServer(() -> player.f_36096_));
	}

	@Test
	void escapeClosesTheSettings() {
		Ui.tap(host, Ui.ESCAPE);
		assertNull(host.client.f_91080_);
	}
}
