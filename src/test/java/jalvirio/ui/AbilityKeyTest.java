/*
 * Drives the combat-mode key and the slot keys through a booted game host, then checks the player
 * variables on the server and, where the sync matters, on the client copy. Each test starts from a
 * fresh host with one logged-in player. That player has the LimitLess technique, ability 1 in slot
 * 1 and full energy of 100. The first group checks what a cast does: energy taken, cooldown set,
 * slot held and which key maps to which slot. The second group checks each gate that must leave
 * energy and cooldown untouched.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.client.gui.MainMenuScreen;
import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The slot keys, from the key press to the cast: Lapse Blue (id 1) costs Output / 2 + 10 energy and, unchanted, cools 5 s. */
class AbilityKeyTest {
	private GameHost host;
	private ServerPlayer player;

	/**
	 * A new host for each test keeps variables, screens and effects from carrying over between
	 * tests. The edit syncs its changes to the client, so both copies start equal.
	 */
	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
		Ui.edit(host, player, v -> {
			v.Technique = "LimitLess";
			v.AbilityNum1 = 1;
			v.CursedEnegry = 100;
			v.CursedEnegryMax = 100;
		});
	}

	@Test
	void theCombatModeKeyTurnsCombatModeOnAndOff() {
		// R toggles, so the second tap must turn combat mode off again. The client copy is checked
		// as well, so each change must reach the client.
		Ui.tap(host, Ui.KEY_R);
		assertTrue(Ui.server(host, player).CombatMode);
		assertTrue(Ui.client(host).CombatMode);
		Ui.tap(host, Ui.KEY_R);
		assertFalse(Ui.server(host, player).CombatMode);
		assertFalse(Ui.client(host).CombatMode);
	}

	@Test
	void aSlotKeyInCombatModeCastsTheSlotsAbilityTakesItsCostAndSetsItsCooldown() {
		Ui.tap(host, Ui.KEY_R);
		Ui.tap(host, Ui.KEY_1);
		// Full energy of 100, less the 60 the cast takes, leaves 40. The client shows the same 40
		// after the sync.
		assertEquals(40, Ui.server(host, player).CursedEnegry);
		assertEquals(5, Ui.server(host, player).abilitycooldown1);
		assertEquals(40, Ui.client(host).CursedEnegry);
	}

	@Test
	void holdingASlotKeyHoldsItsSlotUntilItIsReleased() {
		Ui.tap(host, Ui.KEY_R);
		// A press without a release leaves the key down, so the hold state can be read between the
		// two calls.
		host.press(Ui.KEY_1);
		assertTrue(Ui.server(host, player).holdability1);
		assertEquals(1, Ui.server(host, player).AbilityToCast);
		host.release(Ui.KEY_1);
		assertFalse(Ui.server(host, player).holdability1);
		// Releasing the key clears the general hold flag and resets AbilityToCast to 0, not only
		// the slot's own flag.
		assertFalse(Ui.server(host, player).holdability);
		assertEquals(0, Ui.server(host, player).AbilityToCast);
	}

	@Test
	void theSecondPresetCastsFromItsOwnSlot() {
		// Slot 1 is emptied, so with the second preset on, a cast from key 1 can only come from
		// slot 8.
		Ui.edit(host, player, v -> {
			v.PresetSwich = true;
			v.AbilityNum1 = 0;
			v.AbilityNum8 = 1;
		});
		Ui.tap(host, Ui.KEY_R);
		Ui.tap(host, Ui.KEY_1);
		assertEquals(40, Ui.server(host, player).CursedEnegry);
		assertEquals(5, Ui.server(host, player).abilitycooldown8);
		// cooldown1 stays 0, so the first preset's slot is left alone.
		assertEquals(0, Ui.server(host, player).abilitycooldown1);
	}

	@Test
	void eachSlotKeyCastsItsOwnSlot() {
		Ui.edit(host, player, v -> {
			v.AbilityNum1 = 0;
			v.AbilityNum5 = 1;
		});
		Ui.tap(host, Ui.KEY_R);
		// Digit key codes run in order, so KEY_1 + 4 is the code of the 5 key, the fifth slot key.
		Ui.tap(host, Ui.KEY_1 + 4);
		assertEquals(5, Ui.server(host, player).abilitycooldown5);
		assertEquals(40, Ui.server(host, player).CursedEnegry);
	}

	// The gates.

	@Test
	void aCoolingSlotCastsNothing() {
		Ui.edit(host, player, v -> v.abilitycooldown1 = 8);
		Ui.tap(host, Ui.KEY_R);
		Ui.tap(host, Ui.KEY_1);
		assertEquals(100, Ui.server(host, player).CursedEnegry);
		// The cooldown stays at 8 rather than 5, which shows that no cast reset it.
		assertEquals(8, Ui.server(host, player).abilitycooldown1);
	}

	@Test
	void abilityDisableCastsNothing() {
		// The effect lasts 200 ticks at amplifier 0 and goes on both the server player and the
		// client player, so neither side's copy lacks it.
		host.runOnServer(() -> player.m_7292_(new MobEffectInstance(JalvirioModMobEffects.ABILITY_DISABLE.get(), 200, 0)));
		host.clientPlayer().m_7292_(new MobEffectInstance(JalvirioModMobEffects.ABILITY_DISABLE.get(), 200, 0));
		Ui.tap(host, Ui.KEY_R);
		Ui.tap(host, Ui.KEY_1);
		assertEquals(100, Ui.server(host, player).CursedEnegry);
		assertEquals(0, Ui.server(host, player).abilitycooldown1);
	}

	@Test
	void outOfCombatModeASlotKeyCastsNothing() {
		// There is no R tap first, so combat mode stays off.
		Ui.tap(host, Ui.KEY_1);
		assertEquals(100, Ui.server(host, player).CursedEnegry);
		assertEquals(0, Ui.server(host, player).abilitycooldown1);
		assertFalse(Ui.server(host, player).holdability1);
	}

	@Test
	void tooLittleEnergyCastsNothing() {
		// 60 is what a cast took from 100 in the tests above, yet here the key must leave it
		// untouched.
		Ui.edit(host, player, v -> v.CursedEnegry = 60);
		Ui.tap(host, Ui.KEY_R);
		Ui.tap(host, Ui.KEY_1);
		assertEquals(60, Ui.server(host, player).CursedEnegry);
		assertEquals(0, Ui.server(host, player).abilitycooldown1);
	}

	@Test
	void slotKeysDoNothingWhileAScreenIsOpen() {
		Ui.tap(host, Ui.KEY_R);
		// Combat mode is on before M opens the menu, so only the open screen can block the cast.
		Ui.tap(host, Ui.KEY_M);
		assertInstanceOf(MainMenuScreen.class, host.client.f_91080_);
		Ui.tap(host, Ui.KEY_1);
		assertEquals(100, Ui.server(host, player).CursedEnegry);
	}

	@Test
	void theCombatModeKeyDoesNothingWhileAScreenIsOpen() {
		Ui.tap(host, Ui.KEY_M);
		Ui.tap(host, Ui.KEY_R);
		assertFalse(Ui.server(host, player).CombatMode);
	}
}
