/*
 * Opens the main menu with the M key and clicks its buttons by the names the menu's guistate
 * keeps. After each click it checks the server's player variables, the client copy where the sync
 * matters, the open screen and server menu, and what one rendered frame drew. Binding an ability
 * takes two clicks in order. First a cell of the upper row sets AbilityToBind, then a slot button
 * writes that ability into its slot. The last group pins the rules binding rests on: locked
 * abilities, cooling slots and the chant flow that travels with a pick.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.MainMenuScreen;
import jalvirio.client.gui.SettingsScreen;
import jalvirio.world.inventory.MainMenuMenu;
import jalvirio.world.inventory.SettingsMenu;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainMenuTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
		Ui.edit(host, player, v -> v.Technique = "LimitLess");
	}

	private void open() {
		Ui.tap(host, Ui.KEY_M);
		assertInstanceOf(MainMenuScreen.class, host.client.f_91080_);
	}

	private void click(String name) {
		Ui.click(host, MainMenuMenu.guistate, name);
	}

	@Test
	void theMenuKeyOpensTheMainMenuAndItShowsItsLabels() {
		Ui.edit(host, player, v -> v.xp = 30);
		open();
		// The server's open menu is read on the server thread, because the client screen alone
		// does not show that the server opened its side.
		assertInstanceOf(MainMenuMenu.class, host.onServer(() -> player.f_36096_));
		List<String> drawn = Ui.frame(host);
		assertTrue(Ui.drew(drawn, "blit jalvirio:textures/screens/craftkaisenmenu.png"), drawn.toString());
		assertTrue(Ui.drew(drawn, "text Level : "), drawn.toString());
		// The prefix "text 30/" checks that the xp is drawn before a slash, without pinning what
		// follows it.
		assertTrue(Ui.drew(drawn, "text 30/"), drawn.toString());
	}

	@Test
	void escapeClosesTheMainMenu() {
		open();
		Ui.tap(host, Ui.ESCAPE);
		assertNull(host.client.f_91080_);
	}

	@Test
	void theMenuKeyDoesNothingWhileAnotherScreenIsOpen() {
		open();
		// This button opens the settings, so the main menu is no longer the open screen.
		click("chategoryempty5");
		assertInstanceOf(SettingsScreen.class, host.client.f_91080_);
		Ui.tap(host, Ui.KEY_M);
		assertInstanceOf(SettingsScreen.class, host.client.f_91080_);
	}

	@Test
	void theMenuOpensAgainAfterItWasClosed() {
		open();
		Ui.tap(host, Ui.ESCAPE);
		// Opening a second time after Escape must work, so closing must leave nothing that blocks
		// the key.
		open();
	}

	@Test
	void eachCategoryButtonShowsItsPage() {
		open();
		click("chategoryempty1");
		// Each category button sets Menu on the server, and the next frame draws that category's
		// icon.
		assertEquals("Melee", Ui.server(host, player).Menu);
		assertEquals("Melee", Ui.client(host).Menu);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/meleeicon.png"));
		click("chategoryempty2");
		assertEquals("Weapon", Ui.server(host, player).Menu);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/weaponicon.png"));
		click("chategoryempty3");
		assertEquals("CE", Ui.server(host, player).Menu);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/ceicon.png"));
		click("chategoryempty");
		assertEquals("Innate", Ui.server(host, player).Menu);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/sixeyes_icon.png"));
	}

	@Test
	void anAbilityPickedFromTheUpperRowGoesIntoTheClickedSlotAndCastsWithItsKey() {
		open();
		click("chategoryempty");
		click("emptyabilityslot7");
		// emptyabilityslot7 is a cell of the upper row. It only puts ability 1 into AbilityToBind
		// and fills no slot.
		assertEquals(1, Ui.server(host, player).AbilityToBind);
		click("emptyabilityslot2");
		// emptyabilityslot2 writes into slot 3, and the client copy gets the value too.
		assertEquals(1, Ui.server(host, player).AbilityNum3);
		assertEquals(1, Ui.client(host).AbilityNum3);
		// Slot 3's icon is cell 1 (u 14) of the ability strip; the menu's origin is the window's centre.
		int left = host.client.window.m_85445_() / 2, top = host.client.window.m_85446_() / 2;
		List<String> drawn = Ui.frame(host);
		assertTrue(drawn.contains("blit jalvirio:textures/screens/abilities.png " + (left - 31) + " " + (top + 69) + " 14 14 14 0"), drawn.toString());
		Ui.tap(host, Ui.ESCAPE);
		Ui.tap(host, Ui.KEY_R);
		// start sets no energy, so the energy is filled to 100 here. The cast then leaves 40.
		Ui.edit(host, player, v -> v.CursedEnegry = 100);
		// KEY_1 + 2 is the 3 key, which casts slot 3.
		Ui.tap(host, Ui.KEY_1 + 2);
		assertEquals(40, Ui.server(host, player).CursedEnegry);
		assertEquals(5, Ui.server(host, player).abilitycooldown3);
	}

	@Test
	void theRedCrossEmptiesItsSlot() {
		Ui.edit(host, player, v -> {
			v.AbilityNum2 = 5;
			v.AbilityChantFlow2 = 1;
		});
		open();
		// redcrosshighlighted empties slot 2 and its chant flow together.
		click("redcrosshighlighted");
		assertEquals(0, Ui.server(host, player).AbilityNum2);
		assertEquals(0, Ui.server(host, player).AbilityChantFlow2);
	}

	@Test
	void theSecondPresetHoldsItsOwnSlots() {
		open();
		click("preset2");
		assertTrue(Ui.server(host, player).PresetSwich);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/preset2.png"));
		click("chategoryempty");
		click("emptyabilityslot7");
		// With the second preset on, the first slot button writes slot 8 and leaves slot 1 at 0.
		click("emptyabilityslot");
		assertEquals(1, Ui.server(host, player).AbilityNum8);
		assertEquals(0, Ui.server(host, player).AbilityNum1);
		click("preset1");
		assertFalse(Ui.server(host, player).PresetSwich);
		assertTrue(Ui.drew(Ui.frame(host), "blit jalvirio:textures/screens/preset1.png"));
	}

	@Test
	void theSettingsButtonOpensTheSettings() {
		open();
		click("chategoryempty5");
		assertInstanceOf(SettingsScreen.class, host.client.f_91080_);
		assertInstanceOf(SettingsMenu.class, host.onServer(() -> player.f_36096_));
	}

	// Rules the jobs rest on.

	@Test
	void aLockedAbilityCannotBePicked() {
		// With InnateMastery 0 the second LimitLess ability is locked.
		Ui.edit(host, player, v -> v.AbilityNum1 = 3);
		// Slot 1 holds 3 beforehand, so a pick that went through would show as a change.
		open();
		click("chategoryempty");
		assertEquals(7, Ui.server(host, player).MenuAbilitySlotId2);
		click("emptyabilityslot8");
		// The locked cell binds nothing, so AbilityToBind stays 0 and the slot click that follows
		// keeps the 3.
		assertEquals(0, Ui.server(host, player).AbilityToBind);
		click("emptyabilityslot");
		assertEquals(3, Ui.server(host, player).AbilityNum1);
	}

	@Test
	void anUnlockedAbilityCanBePicked() {
		Ui.edit(host, player, v -> v.InnateMastery = 15);
		open();
		click("chategoryempty");
		click("emptyabilityslot8");
		// With InnateMastery at 15, the same cell binds ability 2.
		assertEquals(2, Ui.server(host, player).AbilityToBind);
		click("emptyabilityslot");
		assertEquals(2, Ui.server(host, player).AbilityNum1);
	}

	@Test
	void aCoolingSlotCannotBeChangedOrEmptied() {
		Ui.edit(host, player, v -> {
			v.AbilityNum1 = 3;
			// A cooldown of 5 locks slot 1, so neither a pick nor the red cross may change its 3.
			v.abilitycooldown1 = 5;
		});
		open();
		click("chategoryempty");
		click("emptyabilityslot7");
		click("emptyabilityslot");
		assertEquals(3, Ui.server(host, player).AbilityNum1);
		click("redcrossremoveability");
		assertEquals(3, Ui.server(host, player).AbilityNum1);
	}

	@Test
	void theChantFlowOfThePickedAbilityGoesWithIt() {
		Ui.edit(host, player, v -> v.InnateMastery = 15);
		open();
		click("chategoryempty");
		click("emptyabilityslot7");
		// The flow is read before binding rather than fixed, so the test holds for whatever value
		// the first cell carries. emptyabilityslot6 binds into slot 7.
		double flow = Ui.server(host, player).GuiAbilityFlowChant1;
		click("emptyabilityslot6");
		assertEquals(flow, Ui.server(host, player).AbilityChantFlow7);
	}
}
