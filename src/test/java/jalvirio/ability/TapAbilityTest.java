/*
 * Drives each tap ability end to end on a booted game host. A test binds an ability number and
 * technique name for the player, then presses and releases KEY_1 once through tap(). It then reads
 * the player's variables, effects, nearby entities or client particles. A second tap in one test
 * needs abilitycooldown1 set back to 0 first, because a tap leaves a cooldown (Heavy Blow leaves
 * 4). Each test gets a fresh host and player from start(), and the last test posts camera-angle
 * events straight to the Forge bus to see the shake start and then stop.
 */
package jalvirio.ability;

import static jalvirio.ability.Held.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.ScreenShake;
import jalvirio.client.particle.MeleesParticle;
import jalvirio.entity.Dismantle1Entity;
import jalvirio.entity.Dismantle2Entity;
import jalvirio.entity.IdleDeathGambleEntityEntity;
import jalvirio.entity.PachinkoBallBlueEntity;
import jalvirio.entity.ShutterDoorsEntity;
import jalvirio.entity.VFXLapseBlueSimpleEntity;
import jalvirio.entity.VFXDismantleCobwebEntity;
import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.entity.VFXheavyslicesEntity;
import jalvirio.entity.WorldCuttingSlashProjectileEntity;
import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tap abilities, each from its key, and the screen shake. */
class TapAbilityTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@AfterEach
	void releaseKeys() {
		// Runs after every test, whatever its outcome, so KEY_1 is left released.
		host.release(KEY_1);
	}

	/**
	 * One full key cycle: the press and the release go to the host back to back with no tick
	 * between them.
	 */
	private void tap() {
		host.press(KEY_1);
		host.release(KEY_1);
	}

	@Test
	void divergentFistIsSwitchedOnAndOffAndLightsItsSlot() {
		bind(host, player, 13, "");
		tap();
		assertTrue(vars(host, player).DivergenFist);
		assertTrue(vars(host, player).toggledability1);
		// Clears the cooldown the first tap set, so the second tap counts as a new use and can
		// switch the fist back off.
		edit(host, player, v -> v.abilitycooldown1 = 0);
		tap();
		assertFalse(vars(host, player).DivergenFist);
		assertFalse(vars(host, player).toggledability1);
	}

	@Test
	void heavyBlowHitsTheTargetInFront() {
		bind(host, player, 8, "");
		Dummy dummy = dummyInFront(host, player);
		tap();
		assertTrue(health(host, dummy) < 20);
		assertEquals(4, vars(host, player).abilitycooldown1);
	}

	/** The game's commands an ability runs are run: Heavy Blow's particle reaches the client, Lapse Blue's effect is summoned 1.6 up and 2.6 ahead. */
	@Test
	void theCommandsAnAbilityRunsShowItsParticleAndSummonItsEffect() {
		bind(host, player, 8, "");
		dummyInFront(host, player);
		tap();
		// The particle is looked for in the host client's particle engine, so this passes only if
		// the server-side command's output got through to the client.
		assertTrue(host.client.particleEngine.particles.stream().anyMatch(p -> p instanceof MeleesParticle));
		// Rebinds the same key to ability 1 under LimitLess; the cooldown Heavy Blow left is
		// cleared on the next line before tapping again.
		bind(host, player, 1, "LimitLess");
		edit(host, player, v -> v.abilitycooldown1 = 0);
		tap();
		// Only the first such entity near the player is measured, with its coordinates read on the
		// server thread and compared with the player's to within 1e-9.
		VFXLapseBlueSimpleEntity blue = around(host, player, VFXLapseBlueSimpleEntity.class).get(0);
		assertEquals(player.m_20186_() + 1.6, host.onServer(blue::m_20186_), 1e-9);
		assertEquals(player.m_20189_() + 2.6, host.onServer(blue::m_20189_), 1e-9);
	}

	@Test
	void parryGivesAShortParryWithASword() {
		bind(host, player, 24, "");
		// Builds a new sword item and puts it in the main hand on the server thread before the
		// tap, since the parry is expected only with a sword held.
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(() -> 250, 3, -2.4f, new Item.Properties()))));
		tap();
		assertTrue(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.PARRY.get())));
	}

	@Test
	void dismantleOutsideTheShrineSendsOneSlashForItsCost() {
		bind(host, player, 26, "Shrine");
		tap();
		// A single slash may come out as either Dismantle entity type, so the two counts are
		// summed and must total 1.
		assertEquals(1, around(host, player, Dismantle1Entity.class).size() + around(host, player, Dismantle2Entity.class).size());
		// Worked cost: 100 / 4 + 10 = 25 + 10 = 35, so energy goes from 5000 to 4965.
		assertEquals(5000 - (100 / 4 + 10), vars(host, player).CursedEnegry);
	}

	@Test
	void aChantedDismantleAfterAChantedCleaveRushIsTheWorldCuttingSlash() {
		bind(host, player, 26, "Shrine");
		// Chant 2 still counting down (30), Focus 2 and WorldSlashNum 2 make the tap a World
		// Cutting Slash, which then resets WorldSlashNum to 0.
		edit(host, player, v -> {
			v.Chant = true;
			v.ChantNum = 2;
			v.ChantTickDown = 30;
			v.Focus = 2;
			v.WorldSlashNum = 2;
		});
		tap();
		assertEquals(1, around(host, player, WorldCuttingSlashProjectileEntity.class).size());
		assertEquals(0, vars(host, player).WorldSlashNum);
	}

	@Test
	void aPachinkoBallIsThrownBlueInFlow() {
		bind(host, player, 38, "PrivatePureLoveTrain");
		// With Flow on, the thrown ball is the blue kind, and exactly one is expected near the
		// player.
		edit(host, player, v -> v.Flow = true);
		tap();
		assertEquals(1, around(host, player, PachinkoBallBlueEntity.class).size());
	}

	@Test
	void idleDeathGambleStartsTheGambleForAThousand() {
		bind(host, player, 43, "PrivatePureLoveTrain");
		tap();
		assertTrue(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get())));
		assertEquals(1, around(host, player, IdleDeathGambleEntityEntity.class).size());
		// 4000 left means the gamble took 1000 from a 5000 start.
		assertEquals(4000, vars(host, player).CursedEnegry);
	}

	@Test
	void takeoverRunsItsFourStagesAndGivesControlBackOnTheNextTap() {
		bind(host, player, 50, "Vessel");
		tap();
		assertTrue(vars(host, player).VesselTakenOver);
		assertTrue(vars(host, player).SukunaTakeOverAnimBool);
		assertEquals(1, vars(host, player).SukunaTakeOverAnim);
		// Stage 1 right after the tap, stage 4 after 15 more ticks, and the animation flag is off
		// 5 ticks later, when TAKEN_OVER is on.
		host.tick(15);
		assertEquals(4, vars(host, player).SukunaTakeOverAnim);
		host.tick(5);
		assertFalse(vars(host, player).SukunaTakeOverAnimBool);
		assertTrue(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.TAKEN_OVER.get())));
		// No cooldown reset here: the next tap gives control back and removes TAKEN_OVER.
		tap();
		assertFalse(vars(host, player).VesselTakenOver);
		assertFalse(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.TAKEN_OVER.get())));
	}

	/** A tap's own effect entity is not one of its targets: it stays whole and the target is the last one hit. */
	private void hitsOnlyTheTarget(Class<? extends LivingEntity> effect) {
		// The target is spawned before the tap, so the ability has something to hit besides its
		// own effect.
		Dummy dummy = dummyInFront(host, player);
		tap();
		LivingEntity spawned = around(host, player, effect).get(0);
		// An effect entity still at max health shows the tap did not damage it.
		assertEquals(spawned.m_21233_(), host.onServer(spawned::m_21223_));
		assertTrue(health(host, dummy) < 20);
		// LastEntityHit must match the dummy's id string, not the effect's, so the effect was not
		// counted as a hit.
		assertEquals(dummy.m_20149_(), vars(host, player).LastEntityHit);
	}

	@Test
	void heavySliceDoesNotCutItsOwnSlice() {
		bind(host, player, 20, "");
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(() -> 250, 3, -2.4f, new Item.Properties()))));
		host.sync();
		hitsOnlyTheTarget(VFXheavyslicesEntity.class);
	}

	@Test
	void spiderwebDoesNotCutItsOwnWeb() {
		bind(host, player, 28, "Shrine");
		hitsOnlyTheTarget(VFXDismantleCobwebEntity.class);
	}

	@Test
	void shutterDoorsDoNotSlamOnThemselves() {
		bind(host, player, 39, "PrivatePureLoveTrain");
		hitsOnlyTheTarget(ShutterDoorsEntity.class);
	}

	@Test
	void theEnergyPunchDoesNotHitItsOwnHit() {
		bind(host, player, 42, "PrivatePureLoveTrain");
		hitsOnlyTheTarget(VFXRoughEnergyHitEntity.class);
	}

	@Test
	void theScreenShakeTurnsTheCameraUntilItRunsOut() {
		// Starts a shake with 1.0f and 20; the 20 matches the ticks waited below.
		ScreenShake.triggerShake(1.0f, 20);
		ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(0, 0, 0, 0);
		MinecraftForge.EVENT_BUS.post(angles);
		// Absolute values are summed so that a turn in any of yaw, pitch or roll counts as
		// shaking.
		assertNotEquals(0, Math.abs(angles.getYaw()) + Math.abs(angles.getPitch()) + Math.abs(angles.getRoll()));
		// Once the 20 ticks have passed, a freshly posted event keeps yaw at 0.
		host.tick(20);
		ViewportEvent.ComputeCameraAngles later = new ViewportEvent.ComputeCameraAngles(0, 0, 0, 0);
		MinecraftForge.EVENT_BUS.post(later);
		assertEquals(0, later.getYaw());
	}
}
