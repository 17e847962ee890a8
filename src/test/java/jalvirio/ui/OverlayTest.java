/*
 * Checks the HUD overlays by what one rendered frame drew. Each test either sets player variables
 * through Ui.edit, which syncs them to the client, or gives an effect straight to the client
 * player. It then matches or counts the drawn lines by prefix. The tests for the ability bar and
 * its markers render through combatFrame, because the bar shows only in combat mode. Many tests
 * first check that an overlay is absent, so a pass cannot come from something every frame draws.
 */
package jalvirio.ui;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test sets the player's state, renders one frame and reads what the overlays drew. */
class OverlayTest {
	/**
	 * Every overlay texture line starts with this prefix, so appending one texture name to it
	 * selects the lines to match.
	 */
	private static final String SCREENS = "blit jalvirio:textures/screens/";
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	/**
	 * Turns combat mode on before rendering. Later frames in the same test keep it on until the
	 * test turns it off.
	 */
	private List<String> combatFrame() {
		Ui.edit(host, player, v -> v.CombatMode = true);
		return Ui.frame(host);
	}

	/**
	 * The effect goes on the client player only, for 200 ticks at amplifier 0. These tests only
	 * read what the client draws.
	 */
	private void giveClient(Supplier<? extends MobEffect> effect) {
		host.clientPlayer().m_7292_(new MobEffectInstance(effect.get(), 200, 0));
	}

	private void clearClient(Supplier<? extends MobEffect> effect) {
		host.clientPlayer().m_21195_(effect.get());
	}

	// The ability bar.

	@Test
	void theAbilityBarShowsOnlyInCombatMode() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "abilitybar.png"));
		assertTrue(Ui.drew(combatFrame(), SCREENS + "abilitybar.png"));
		// Turning combat mode off again must remove both the bar and its ability icons.
		Ui.edit(host, player, v -> v.CombatMode = false);
		List<String> drawn = Ui.frame(host);
		assertFalse(Ui.drew(drawn, SCREENS + "abilitybar.png"));
		assertFalse(Ui.drew(drawn, SCREENS + "abilities.png"));
	}

	@Test
	void theEnergyGaugeShowsEnergyAsAShareOfItsMaximum() {
		Ui.edit(host, player, v -> {
			v.CursedEnegryMax = 200;
			v.CursedEnegry = 100;
		});
		List<String> drawn = combatFrame();
		// The gauge draws 13 segments at full energy and 6 at half, consistent with 13 × 100 / 200
		// = 6.5 rounded down. Empty energy draws no segments but still shows 0.
		assertEquals(6, Ui.count(drawn, SCREENS + "cesegment.png"));
		assertTrue(Ui.drew(drawn, "text 100 "), drawn.toString());
		Ui.edit(host, player, v -> v.CursedEnegry = 200);
		assertEquals(13, Ui.count(Ui.frame(host), SCREENS + "cesegment.png"));
		Ui.edit(host, player, v -> v.CursedEnegry = 0);
		drawn = Ui.frame(host);
		assertEquals(0, Ui.count(drawn, SCREENS + "cesegment.png"));
		assertTrue(Ui.drew(drawn, "text 0 "));
	}

	@Test
	void theEnergyNumberIsRightAlignedByItsDigits() {
		Ui.edit(host, player, v -> v.CursedEnegry = 7);
		List<String> one = combatFrame();
		Ui.edit(host, player, v -> v.CursedEnegry = 7000);
		List<String> four = Ui.frame(host);
		// Going from 1 digit to 4 moves the text's start from 119 to 101, 6 per extra digit, so
		// its right end stays in one place.
		assertTrue(Ui.drew(one, "text 7 119 "), one.toString());
		assertTrue(Ui.drew(four, "text 7000 101 "), four.toString());
	}

	@Test
	void eachSlotShowsItsAbilityAndKeyName() {
		Ui.edit(host, player, v -> {
			v.AbilityNum1 = 1;
			v.AbilityNum7 = 26;
		});
		List<String> drawn = combatFrame();
		// Seven abilities.png blits are drawn although only slots 1 and 7 are set, so every slot
		// of the bar draws its cell, empty ones included.
		assertEquals(7, Ui.count(drawn, SCREENS + "abilities.png"));
		// The trailing space in each prefix keeps "text 1 " from matching a longer number, such as
		// "text 100 ".
		for (int k = 1; k <= 7; k++)
			assertTrue(Ui.drew(drawn, "text " + k + " "), "key name " + k + " in " + drawn);
	}

	@Test
	void aCoolingSlotShowsItsCooldown() {
		Ui.edit(host, player, v -> v.abilitycooldown2 = 7);
		List<String> drawn = combatFrame();
		assertEquals(1, Ui.count(drawn, SCREENS + "abilitycooldown.png"));
		// Cooldowns are drawn with two digits, so 7 shows as 07.
		assertTrue(Ui.drew(drawn, "text 07 "), drawn.toString());
	}

	@Test
	void theSecondPresetShowsItsOwnCooldowns() {
		Ui.edit(host, player, v -> {
			v.abilitycooldown2 = 7;
			v.PresetSwich = true;
		});
		// With the second preset on, slot 2's cooldown is hidden and slot 9's shows, so the bar
		// reads the second preset's own slots.
		assertEquals(0, Ui.count(combatFrame(), SCREENS + "abilitycooldown.png"));
		Ui.edit(host, player, v -> v.abilitycooldown9 = 3);
		assertTrue(Ui.drew(Ui.frame(host), "text 03 "));
	}

	@Test
	void aToggledSlotShowsItsToggle() {
		Ui.edit(host, player, v -> v.toggledability3 = true);
		assertEquals(1, Ui.count(combatFrame(), SCREENS + "abilitytoggled.png"));
	}

	@Test
	void aHeldSlotIsHighlighted() {
		Ui.edit(host, player, v -> v.holdability6 = true);
		assertEquals(1, Ui.count(combatFrame(), SCREENS + "abilityheld.png"));
	}

	@Test
	void chantFlowAndMaximumOutputMarkersFollowTheSlotsChantFlow() {
		Ui.edit(host, player, v -> {
			v.Focus = 1;
			v.Flow = true;
			v.MaximumOutput = true;
			// Only slot 1 has a chant flow, so each of the three markers appears exactly once.
			v.AbilityChantFlow1 = 3;
		});
		List<String> drawn = combatFrame();
		assertEquals(1, Ui.count(drawn, SCREENS + "abilitychant.png"));
		assertEquals(1, Ui.count(drawn, SCREENS + "abilityflow.png"));
		assertEquals(1, Ui.count(drawn, SCREENS + "abilitymaxoutput.png"));
	}

	@Test
	void focusPipsAndTheOutputGaugeShow() {
		Ui.edit(host, player, v -> {
			v.Focus = 2;
			v.Output = 50;
		});
		List<String> drawn = combatFrame();
		// Focus 2 draws two pips. The test only checks that the Output 50 gauge is drawn, not how
		// full it is.
		assertEquals(2, Ui.count(drawn, SCREENS + "focuspip.png"));
		assertTrue(Ui.drew(drawn, SCREENS + "outputgauge.png"));
	}

	@Test
	void abilityDisableAndRctAreMarked() {
		assertFalse(Ui.drew(combatFrame(), SCREENS + "abilitydisabled.png"));
		giveClient(JalvirioModMobEffects.ABILITY_DISABLE);
		// The edit comes after the client effect. The marker still shows afterwards, so the edit's
		// sync leaves the client's effect in place.
		Ui.edit(host, player, v -> v.RCT = true);
		List<String> drawn = Ui.frame(host);
		assertTrue(Ui.drew(drawn, SCREENS + "abilitydisabled.png"));
		assertTrue(Ui.drew(drawn, SCREENS + "rctactive.png"));
	}

	// The effect overlays.

	@Test
	void theFlowOverlayShowsWhileFlowIsOn() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "flowoverlay.png"));
		Ui.edit(host, player, v -> v.Flow = true);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "flowoverlay.png"));
	}

	@Test
	void theParryOverlayShowsWhileParryIsOn() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "parryoverlay.png"));
		giveClient(JalvirioModMobEffects.PARRY);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "parryoverlay.png"));
		// Removing the effect must drop the overlay on the next frame.
		clearClient(JalvirioModMobEffects.PARRY);
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "parryoverlay.png"));
	}

	@Test
	void theQuickFlashOverlayShowsWhileQuickFlashIsOn() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "quickflashoverlay.png"));
		giveClient(JalvirioModMobEffects.QUICK_FLASH);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "quickflashoverlay.png"));
	}

	@Test
	void theUnlimitedVoidOverlayShowsWhileItsEffectIsOn() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "unlimitedvoid.png"));
		giveClient(JalvirioModMobEffects.UNLIMITED_VOID_EFFECT);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "unlimitedvoid.png"));
	}

	@Test
	void theDomainClashOverlayShowsWhileItsMiniGameIsOn() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "domainclash.png"));
		giveClient(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "domainclash.png"));
	}

	@Test
	void theBlackFlashOverlayShowsTheCurrentFrameOnly() {
		Ui.edit(host, player, v -> v.BlackFlashScreenNum = 4);
		// A frame number alone draws nothing. The bare "blackflash" prefix matches any of the
		// overlay's frames.
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "blackflash"));
		Ui.edit(host, player, v -> v.BlackFlashBool = true);
		List<String> drawn = Ui.frame(host);
		// With the flag on, exactly one frame is drawn, and it is frame 4.
		assertEquals(1, Ui.count(drawn, SCREENS + "blackflash"));
		assertTrue(Ui.drew(drawn, SCREENS + "blackflash4.png"));
	}

	@Test
	void theChantOverlayShowsTheFirstAndTheRedChant() {
		// The "chant" prefix covers both chant.png and chantred.png.
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "chant"));
		Ui.edit(host, player, v -> v.ChantNum = 9);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "chant.png"));
		Ui.edit(host, player, v -> v.ChantNum = 15);
		List<String> drawn = Ui.frame(host);
		assertTrue(Ui.drew(drawn, SCREENS + "chantred.png"));
		// At 15 the red chant replaces the first one instead of being drawn alongside it.
		assertFalse(Ui.drew(drawn, SCREENS + "chant.png"));
	}

	@Test
	void theHollowPurpleOverlayShowsItsStages() {
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "hollowpurple"));
		Ui.edit(host, player, v -> {
			v.HollowPurpleAnim = true;
			v.hollowpurplenum = 2;
		});
		List<String> drawn = Ui.frame(host);
		assertTrue(Ui.drew(drawn, SCREENS + "hollowpurple2.png"));
		assertFalse(Ui.drew(drawn, SCREENS + "hollowpurple1.png"));
		// Setting LapseBlueAnimPos to 1 brings in blueandred.png.
		Ui.edit(host, player, v -> v.LapseBlueAnimPos = 1);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "blueandred.png"));
	}

	@Test
	void theTakeOverOverlayShowsItsStage() {
		Ui.edit(host, player, v -> v.SukunaTakeOverAnim = 3);
		// The stage number alone draws nothing until the flag is set.
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "sukunatakeover"));
		Ui.edit(host, player, v -> v.SukunaTakeOverAnimBool = true);
		assertTrue(Ui.drew(Ui.frame(host), SCREENS + "sukunatakeover3.png"));
	}

	@Test
	void theScreenShakeAndTextFieldOverlaysShowTheirState() {
		List<String> drawn = Ui.frame(host);
		assertFalse(Ui.drew(drawn, SCREENS + "screenshake.png"));
		Ui.edit(host, player, v -> {
			v.ScreenShake = true;
			v.overlaytextfieldtext = "Domain Expansion";
		});
		drawn = Ui.frame(host);
		assertTrue(Ui.drew(drawn, SCREENS + "screenshake.png"));
		// The text field's string is drawn as a text line. The trailing space ends the match right
		// after its last word.
		assertTrue(Ui.drew(drawn, "text Domain Expansion "));
	}

	@Test
	void theGambleOverlayEasesTowardTheJackpotNumbers() {
		Ui.edit(host, player, v -> {
			v.JackpotNum1 = 4;
			v.JackpotNum2 = 4;
			v.JackpotNum3 = 4;
		});
		// Without the gamble effect, no reel is drawn even though the numbers are set.
		assertFalse(Ui.drew(Ui.frame(host), SCREENS + "jackpotnum1.png"));
		giveClient(JalvirioModMobEffects.IDLE_DEATH_GAMBLE);
		// Each frame moves the strip halfway toward cell 4 (v 512), so v climbs and settles there.
		int last = -1;
		for (int i = 0; i < 30; i++) {
			List<String> drawn = Ui.frame(host);
			// orElseThrow fails the test if any frame lacks the reel. The last field of the blit
			// line is read as v.
			String blit = drawn.stream().filter(d -> d.startsWith(SCREENS + "jackpotnum1.png")).findFirst().orElseThrow();
			String[] parts = blit.split(" ");
			int v = Integer.parseInt(parts[parts.length - 1]);
			// v may never fall, and may never pass 512.
			assertTrue(v >= last && v <= 512, blit);
			last = v;
		}
		// After 30 frames of halving the gap, the strip must sit exactly on 512.
		assertEquals(512, last);
	}
}
