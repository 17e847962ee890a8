/*
 * Drives the mod's effects on a real player and checks their per-tick work by reading variables,
 * persistent data, attributes and active effects between known numbers of host ticks. Every test
 * boots a fresh host and logs in one player. Edits and applies go through the Effects helpers,
 * which sync to the client before returning. Random parts are either pinned by setting a variable
 * first or checked only against their range.
 */
package jalvirio.potion;

import static jalvirio.potion.Effects.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each effect applied to a player on the example host, then the game ticking. */
class MobEffectJobsTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	/**
	 * The gamble's reel counters are read from the player's persistent data, not from
	 * PlayerVariables.
	 */
	private double persistent(String key) {
		return host.onServer(() -> player.getPersistentData().m_128459_(key));
	}

	@Test
	void idleDeathGambleSpinsTheReelsAndAWinningRollGivesTheJackpot() {
		apply(host, player, JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get(), 2000, 1);
		// Six ticks give 3 rotations, so the reels step once every 2 ticks.
		host.tick(6);
		assertEquals(3, persistent("IdleDeathGambleNumRotations"));
		double target = persistent("IdleDeathGambleRandNum");
		assertTrue(target >= 0 && target <= 6);
		// Reel 3 turns once per step and is never pinned: set it so it stops on the target after the 39 steps left.
		edit(host, player, v -> v.JackpotNum3 = Math.floorMod((int) target - 39, 7));
		// 78 ticks at one step per 2 ticks are the 39 steps, taking the count from 3 to 42.
		host.tick(78);
		assertEquals(42, persistent("IdleDeathGambleNumRotations"));
		// The test never sets reels 1 and 2, so their match with the target comes from the spin
		// itself.
		assertEquals(target, vars(host, player).JackpotNum1);
		assertEquals(target, vars(host, player).JackpotNum2);
		assertEquals(target, vars(host, player).JackpotNum3);
		// The win fires on the tick after the last step; the effect command and the ring sound are
		// looked up in the logs the test server keeps.
		host.tick(1);
		assertTrue(host.server.m_129892_().executed.contains("photon fx photon:jackpotwin entity @s 0 1 0 0 0 0 0 true true"));
		assertTrue(host.server.m_129783_().sounds.stream().anyMatch(s -> s.startsWith("jalvirio:idledeathgamblering")));
		// The win's work waits 25 server ticks, the winning tick being the first.
		host.tick(23);
		assertTrue(has(host, player, JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get()));
		host.tick(1);
		// On the 25th tick the gamble is replaced by a jackpot that lasts 1200 ticks.
		assertFalse(has(host, player, JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get()));
		assertTrue(has(host, player, JalvirioModMobEffects.JACK_POT.get()));
		assertEquals(1200, host.onServer(() -> player.m_21124_(JalvirioModMobEffects.JACK_POT.get()).m_19557_()));
	}

	@Test
	void jackpotRefillsCursedEnergyAndKeepsItsBuffsWhileItRuns() {
		// A max of 1000 leaves room for every refill in this test, so no cap hides a step.
		edit(host, player, v -> {
			v.CursedEnegryMax = 1000;
			v.CursedEnegry = 0;
		});
		// The player's own regen runs too: measure it first.
		host.tick(1);
		// regen is the one-tick gain from the player's own regeneration, and it is added to every
		// expected value below.
		double regen = vars(host, player).CursedEnegry;
		edit(host, player, v -> v.CursedEnegry = 0);
		apply(host, player, JalvirioModMobEffects.JACK_POT.get(), 3, 1);
		host.tick(1);
		// Jackpot adds 25 a tick on top of regen.
		assertEquals(25 + regen, vars(host, player).CursedEnegry);
		assertTrue(has(host, player, MobEffects.f_19606_));
		assertTrue(has(host, player, MobEffects.f_19596_));
		assertEquals(5, host.onServer(() -> player.m_21124_(MobEffects.f_19621_).m_19564_()));
		host.tick(2);
		// Three jackpot ticks give 3 × 25 = 75, and the 3-tick effect is gone after them.
		assertEquals(75 + 3 * regen, vars(host, player).CursedEnegry);
		assertFalse(has(host, player, JalvirioModMobEffects.JACK_POT.get()));
		host.tick(5);
		// The five ticks after the jackpot add only regen: the 75 stays, with 8 ticks of regen in
		// all.
		assertEquals(75 + 8 * regen, vars(host, player).CursedEnegry);
		assertFalse(has(host, player, MobEffects.f_19606_));
	}

	@Test
	void lapseBlueFadeCountsTheFadeDownUntilTheEffectEnds() {
		// Starts full, and the effect counts it down by 0.05 a tick: 1.0 - 4 × 0.05 = 0.8, and 10
		// ticks reach 0.5.
		edit(host, player, v -> v.LapseBlueFade = 1.0);
		apply(host, player, JalvirioModMobEffects.LAPSE_BLUE_FADE.get(), 10, 1);
		host.tick(4);
		assertEquals(0.8, vars(host, player).LapseBlueFade, 1e-9);
		host.tick(6);
		assertEquals(0.5, vars(host, player).LapseBlueFade, 1e-9);
		// Once the 10-tick effect has ended, the value stays at 0.5.
		host.tick(5);
		assertEquals(0.5, vars(host, player).LapseBlueFade, 1e-9);
	}

	@Test
	void flashStartsFromDarkRisesToFullThenFades() {
		edit(host, player, v -> {
			v.FlashBool = true;
			v.FlashHade = 0.4;
		});
		// Applying alone resets the flash, with FlashBool off and FlashHade at 0, before any tick.
		apply(host, player, JalvirioModMobEffects.FLASH.get(), 6, 1);
		assertFalse(vars(host, player).FlashBool);
		assertEquals(0, vars(host, player).FlashHade);
		// Rises 0.3 a tick, so 3 ticks give 0.9 and the fourth gives 1.2 with FlashBool set; it
		// then falls 0.05 a tick, to 1.1 after two more.
		host.tick(3);
		assertEquals(0.9, vars(host, player).FlashHade, 1e-9);
		assertFalse(vars(host, player).FlashBool);
		host.tick(1);
		assertEquals(1.2, vars(host, player).FlashHade, 1e-9);
		assertTrue(vars(host, player).FlashBool);
		host.tick(2);
		assertEquals(1.1, vars(host, player).FlashHade, 1e-9);
		// The effect lasted 6 ticks, so the value holds at 1.1 from then on.
		host.tick(3);
		assertEquals(1.1, vars(host, player).FlashHade, 1e-9);
	}

	private float[] cameraAngles() {
		// The event starts at zero angles, so any non-zero angle read back was set by a
		// subscriber.
		ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(0, 0, 0, 0);
		MinecraftForge.EVENT_BUS.post(event);
		return new float[]{event.getYaw(), event.getPitch(), event.getRoll()};
	}

	@Test
	void shakeKeepsTheCameraShakingWhileItRunsAndStopsAfter() {
		// The baseline of zero angles is taken after the same 25 ticks that the end of the test
		// waits.
		host.tick(25);
		assertArrayEquals(new float[]{0, 0, 0}, cameraAngles());
		apply(host, player, JalvirioModMobEffects.SHAKE.get(), 40, 1);
		host.tick(30);
		assertFalse(java.util.Arrays.equals(new float[]{0, 0, 0}, cameraAngles()));
		host.tick(10);
		assertFalse(has(host, player, JalvirioModMobEffects.SHAKE.get()));
		host.tick(25);
		assertArrayEquals(new float[]{0, 0, 0}, cameraAngles());
	}

	@Test
	void unlimitedVoidHoldsTheEntitySinkingAndDisablesItsAbilities() {
		apply(host, player, JalvirioModMobEffects.UNLIMITED_VOID_EFFECT.get(), 10, 1);
		// Pushes the player outward and up; one tick later x is unchanged and y has dropped by
		// 0.5, so the effect overrides that motion.
		host.runOnServer(() -> player.m_20256_(new Vec3(1, 1, 1)));
		double x = host.onServer(player::m_20185_), y = host.onServer(player::m_20186_);
		host.tick(1);
		assertEquals(x, host.onServer(player::m_20185_), 1e-9);
		assertEquals(y - 0.5, host.onServer(player::m_20186_), 1e-9);
		assertTrue(has(host, player, JalvirioModMobEffects.ABILITY_DISABLE.get()));
		// On its first tick the effect also puts ABILITY_DISABLE and two vanilla effects on the
		// player, one of them read back at 255.
		assertEquals(255, host.onServer(() -> player.m_21124_(MobEffects.f_19597_).m_19564_()));
		assertTrue(has(host, player, MobEffects.f_216964_));
		// A random stun number, checked only against its range of 0 to 5.
		double stun = vars(host, player).UnlimitedVoidStunNum;
		assertTrue(stun >= 0 && stun <= 5);
		host.tick(9);
		assertFalse(has(host, player, JalvirioModMobEffects.UNLIMITED_VOID_EFFECT.get()));
		// ABILITY_DISABLE is gone within 6 ticks of the void ending.
		host.tick(6);
		assertFalse(has(host, player, JalvirioModMobEffects.ABILITY_DISABLE.get()));
	}

	@Test
	void domainClashMiniGameStartsTheSliderAndSwingsItEachTick() {
		// Stale values that the effect's start must overwrite.
		edit(host, player, v -> {
			v.DomainClashSliderValue = 20;
			v.DomainClashScore = 7;
			v.DomainSliderOneRotation = true;
		});
		apply(host, player, JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get(), 100, 1);
		assertEquals(-64, vars(host, player).DomainClashSliderValue);
		assertEquals(1, vars(host, player).DomainClashScore);
		double green = vars(host, player).DomainClashGreenBoxValue;
		assertTrue(green >= -64 && green <= 62);
		// The slider moves 4 a tick: -64 + 3 × 4 = -52, and after the turn at 60 one step leaves
		// 56.
		host.tick(3);
		assertEquals(-52, vars(host, player).DomainClashSliderValue);
		assertTrue(has(host, player, MobEffects.f_19613_));
		host.tick(29);
		// Up to 60 in 31 steps, then back down.
		assertEquals(56, vars(host, player).DomainClashSliderValue);
		assertTrue(vars(host, player).DomainSliderOneRotation);
	}

	@Test
	void theDomainClashKeyScoresInTheBoxAndSendsTheSliderBackOnAMiss() {
		edit(host, player, v -> {
			v.DomainClashGreenBoxValue = 100;
			v.DomainClashSliderValue = 95;
		});
		// With no effect running, the key scores nothing.
		tap(host, KEY_G);
		assertEquals(0, vars(host, player).DomainClashScore);
		apply(host, player, JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get(), 100, 1);
		// Set again after apply, because applying resets the slider and rolls a new box.
		edit(host, player, v -> {
			v.DomainClashGreenBoxValue = 100;
			v.DomainClashSliderValue = 95;
		});
		tap(host, KEY_G);
		double score = vars(host, player).DomainClashScore;
		// A slider 5 below a box at 100 counts as a hit: the score goes from 1 to 2 or 3, and the
		// box is rolled again.
		assertTrue(score == 2 || score == 3, "score " + score);
		double green = vars(host, player).DomainClashGreenBoxValue;
		assertTrue(green >= -64 && green <= 62, "box " + green);
		// 11 past the box is a miss, so the slider goes back to -64 and the score is kept.
		edit(host, player, v -> v.DomainClashSliderValue = green + 11);
		tap(host, KEY_G);
		assertEquals(-64, vars(host, player).DomainClashSliderValue);
		assertEquals(score, vars(host, player).DomainClashScore);
	}

	@Test
	void boggieWoggieMarkIsClearedWhenTheEffectEnds() {
		edit(host, player, v -> v.BoggieWoggieUUID = "target-uuid");
		apply(host, player, JalvirioModMobEffects.BOGGIE_WOGGIE.get(), 10, 1);
		// The mark survives the first 9 ticks of the 10-tick effect and is cleared when it ends,
		// on the server and, after the sync, on the client.
		host.tick(9);
		assertEquals("target-uuid", vars(host, player).BoggieWoggieUUID);
		host.tick(1);
		assertEquals("", vars(host, player).BoggieWoggieUUID);
		assertEquals("", Effects.clientVars(host).BoggieWoggieUUID);
	}

	@Test
	void movementStunStopsMovementWhileItRuns() {
		// Baseline speed taken before the stun, so the full restore can be checked later.
		double speed = host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_());
		assertTrue(speed > 0);
		apply(host, player, JalvirioModMobEffects.MOVEMENT_STUN.get(), 5, 1);
		// Speed reads 0 right after apply, before any tick.
		assertEquals(0, host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()));
		host.tick(5);
		assertFalse(has(host, player, JalvirioModMobEffects.MOVEMENT_STUN.get()));
		assertEquals(speed, host.onServer(() -> player.m_21051_(Attributes.f_22279_).m_22135_()));
	}

	@Test
	void abilityDisableBlocksTheAbilityKeysUntilItEnds() {
		// LimitLess with ability 1 in slot 1 and exactly 100 energy, so one cast shows as a drop
		// of 60.
		edit(host, player, v -> {
			v.Technique = "LimitLess";
			v.AbilityNum1 = 1;
			v.CursedEnegry = 100;
			v.CursedEnegryMax = 100;
		});
		// R turns combat mode on before the slot key is tried.
		Effects.tap(host, Effects.KEY_R);
		assertTrue(vars(host, player).CombatMode);
		apply(host, player, JalvirioModMobEffects.ABILITY_DISABLE.get(), 5, 1);
		// Under ABILITY_DISABLE the key neither spends energy nor starts the cooldown.
		Effects.tap(host, Effects.KEY_1);
		assertEquals(100, vars(host, player).CursedEnegry);
		assertEquals(0, vars(host, player).abilitycooldown1);
		host.tick(5);
		// After 5 ticks the disable is over and the same key casts: 100 - 60 = 40, and a cooldown
		// is set.
		Effects.tap(host, Effects.KEY_1);
		assertEquals(40, vars(host, player).CursedEnegry);
		assertTrue(vars(host, player).abilitycooldown1 > 0);
	}
}
