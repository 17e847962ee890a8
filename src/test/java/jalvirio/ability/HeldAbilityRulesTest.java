/*
 * Each test boots a fresh host, logs in one player and binds an ability to slot 1 with 5000 energy
 * at output 100, then holds or lets go of key 1 for a set number of ticks. Results are read from
 * the capability variables, the player's persistent data and the live entities near the player,
 * all on the server.
 */
package jalvirio.ability;

import static jalvirio.ability.Held.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.entity.FugaProjectileEntity;
import jalvirio.entity.HollowPurpleProjectileEntity;
import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.entity.VFXblueballEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the held abilities rest on: count caps, one shot per release, cost checks. */
class HeldAbilityRulesTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	// The key mappings outlive the host, so a key left down would swallow the next test's press.
	@AfterEach
	void releaseKeys() {
		host.release(KEY_1);
	}

	@Test
	void theBarrageStopsAtItsCapOfFortyWhileStillHeld() {
		bind(host, player, 9, "");
		hold(host, 50);
		// BarageNum goes up once per held tick and stops at 40, so 50 held ticks leave it at 40
		// with BarageBool still set.
		assertEquals(40, persistent(host, player, "BarageNum"));
		assertTrue(flag(host, player, "BarageBool"));
		assertTrue(vars(host, player).abilitycooldown1 >= 11, "the cooldown is set at the cap");
	}

	@Test
	void theSwordSpinStopsAtItsCapOfForty() {
		bind(host, player, 23, "");
		ItemStack sword = new ItemStack(new SwordItem(() -> 250, 3, -2.4f, new Item.Properties()));
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, sword));
		hold(host, 45);
		// 45 held ticks leave SwordSpinNum at 40, not 45.
		assertEquals(40, persistent(host, player, "SwordSpinNum"));
	}

	@Test
	void theHollowPurpleShotFiresOnceOnRelease() {
		bind(host, player, 4, "LimitLess");
		hold(host, 45);
		letGo(host);
		// Ten more ticks after the release show that no second projectile follows.
		host.tick(10);
		assertEquals(1, around(host, player, HollowPurpleProjectileEntity.class).size());
		assertFalse(vars(host, player).HollowPurpleBool);
	}

	@Test
	void aHollowPurpleLetGoBeforeItMergesFiresNothing() {
		bind(host, player, 4, "LimitLess");
		// Ten ticks is before the blue ball appears, which the longer test sees only at 20, so the
		// release leaves no effect, no shot and a counter of 0.
		hold(host, 10);
		letGo(host);
		assertEquals(0, around(host, player, HollowPurpleProjectileEntity.class).size());
		assertEquals(0, around(host, player, VFXblueballEntity.class).size());
		assertEquals(0, vars(host, player).hollowpurplenum);
	}

	@Test
	void theFugaShotFiresOnceOnRelease() {
		bind(host, player, 29, "Shrine");
		hold(host, 5);
		letGo(host);
		host.tick(10);
		assertEquals(1, around(host, player, FugaProjectileEntity.class).size());
		assertFalse(flag(host, player, "FugaBool"));
	}

	@Test
	void hollowPurpleDoesNotStartBelowItsCost() {
		bind(host, player, 4, "LimitLess");
		// The cost is 100 / 5 + 500 = 520 in integer arithmetic; 519 is one short, so nothing
		// starts and nothing is paid.
		edit(host, player, v -> v.CursedEnegry = 100 / 5 + 500 - 1);
		hold(host, 5);
		assertFalse(vars(host, player).HollowPurpleBool);
		assertEquals(519, vars(host, player).CursedEnegry);
	}

	@Test
	void fugaDoesNotStartBelowItsCostNorForAnotherTechnique() {
		bind(host, player, 29, "Shrine");
		// One short of the 120 Fuga cost; after that, full energy with the LimitLess technique
		// still starts nothing and pays nothing.
		edit(host, player, v -> v.CursedEnegry = 100 / 5 + 100 - 1);
		hold(host, 5);
		assertFalse(flag(host, player, "FugaBool"));
		letGo(host);
		bind(host, player, 29, "LimitLess");
		hold(host, 5);
		assertFalse(flag(host, player, "FugaBool"));
		assertEquals(5000, vars(host, player).CursedEnegry);
	}

	@Test
	void cleaveStopsOnceTheEnergyForAnotherCutIsGone() {
		bind(host, player, 27, "Shrine");
		// Cleave pays 5 per cut, so 7 covers one cut and leaves 2, and CleaveNum stops at 1 once
		// the next cut cannot be paid.
		edit(host, player, v -> v.CursedEnegry = 7);
		hold(host, 20);
		assertEquals(2, vars(host, player).CursedEnegry);
		assertEquals(1, persistent(host, player, "CleaveNum"));
	}

	@Test
	void reverseCursedTechniqueHealsOnlyWhileItCanPay() {
		bind(host, player, 17, "");
		// A heal costs 100 / 10 + 10 = 20, so 19 sets RCT but heals nothing and spends nothing.
		edit(host, player, v -> v.CursedEnegry = 19);
		host.runOnServer(() -> player.m_21153_(6));
		hold(host, 20);
		assertTrue(vars(host, player).RCT);
		assertEquals(6, host.onServer(player::m_21223_));
		assertEquals(19, vars(host, player).CursedEnegry);
	}

	@Test
	void maxBluePaysOnlyOnTheTickThatStartsIt() {
		bind(host, player, 1, "LimitLess");
		edit(host, player, v -> v.MaximumOutput = true);
		// 520 is paid once; 30 held ticks take nothing more.
		hold(host, 30);
		assertEquals(5000 - 520, vars(host, player).CursedEnegry);
	}

	@Test
	void theRoughEnergyBarrageLeavesOneHitEffectPerPunchAndDoesNotHitItsOwnEffects() {
		bind(host, player, 41, "PrivatePureLoveTrain");
		dummyInFront(host, player);
		// Punches land on the 1st, 3rd and 5th tick.
		hold(host, 6);
		// Three punches leave exactly three hit effects.
		assertEquals(3, around(host, player, VFXRoughEnergyHitEntity.class).size());
	}
}
