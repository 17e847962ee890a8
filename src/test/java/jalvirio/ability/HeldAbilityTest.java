/*
 * Each test binds one held ability to slot 1 with 5000 energy at output 100, holds key 1 for some
 * ticks and checks the running state. That state covers flags in the capability or persistent
 * data, energy paid, effect entities near the player and damage to a 20-health Dummy two blocks
 * ahead. Each test then lets go and checks that the flags are cleared and the cooldown is set.
 * Energy checks spell out each cost as a formula of output 100, and the Shrine tests first raise
 * the Malevolent Shrine from slot 2.
 */
package jalvirio.ability;

import static jalvirio.ability.Held.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.entity.DivineFlameProjectileEntity;
import jalvirio.entity.FugaProjectileEntity;
import jalvirio.entity.HollowPurpleProjectileEntity;
import jalvirio.entity.ShrineEntity;
import jalvirio.entity.VFXDivineFlamePlayerEntity;
import jalvirio.entity.VFXMaxBlueEntity;
import jalvirio.entity.VFXReversalRedEntity;
import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.entity.VFXblueballEntity;
import jalvirio.entity.VFXfugaplayerEntity;
import jalvirio.entity.VFXpurpleballEntity;
import jalvirio.entity.VFXreversalredexplosionsEntity;
import jalvirio.entity.VFXslicebarrageEntity;
import jalvirio.init.JalvirioModItems;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each held ability from its start: slot key 1 held, ticks run, the key let go. */
class HeldAbilityTest {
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

	/**
	 * Passes for the expected value or one less: expected 40 accepts 39 or 40.
	 */
	private void assertCooldown(double expected) {
		// The cooldown ticks down one second every 20 ticks, so it may already be one lower.
		double cooldown = vars(host, player).abilitycooldown1;
		assertTrue(cooldown <= expected && cooldown >= expected - 1, "cooldown " + cooldown);
	}

	private void giveSword() {
		ItemStack sword = new ItemStack(new SwordItem(() -> 250, 3, -2.4f, new Item.Properties()));
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, sword));
		// The client's own player gets a separate copy of the sword, so both sides hold one in the
		// main hand.
		host.clientPlayer().m_21008_(InteractionHand.MAIN_HAND, sword.m_41777_());
	}

	@Test
	void maxBlueFollowsTheAimWhileHeldAndLettingGoEndsIt() {
		bind(host, player, 1, "LimitLess");
		edit(host, player, v -> v.MaximumOutput = true);
		hold(host, 10);
		PlayerVariables v = vars(host, player);
		assertTrue(v.MaxBlueBool);
		// Max Blue costs 100 / 5 + 500 = 520, paid once.
		assertEquals(5000 - (100 / 5 + 500), v.CursedEnegry);
		VFXMaxBlueEntity blue = around(host, player, VFXMaxBlueEntity.class).get(0);
		// The effect stores the caster's UUID as a string in its persistent data.
		assertEquals(player.m_20149_(), host.onServer(() -> blue.getPersistentData().m_128461_("PlayerUUID")));
		// The player looks along +z, so the blue stands 6 blocks ahead.
		assertEquals(player.m_20189_() + 6, host.onServer(blue::m_20189_), 0.01);
		letGo(host);
		assertFalse(vars(host, player).MaxBlueBool);
		// Letting go clears MaxBlueBool and raises MaxBlueTurnOff instead.
		assertTrue(vars(host, player).MaxBlueTurnOff);
		assertCooldown(40);
	}

	@Test
	void reversalRedIsHeldThenBurstsAtTheRedPointWhenLetGo() {
		bind(host, player, 3, "LimitLess");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 10);
		assertTrue(vars(host, player).ReversalRedBool);
		assertTrue(vars(host, player).ArmRenderBool);
		// Reversal Red costs 100 / 2 + 10 = 60, and the dummy is untouched while the key is held.
		assertEquals(5000 - (100 / 2 + 10), vars(host, player).CursedEnegry);
		assertEquals(1, around(host, player, VFXReversalRedEntity.class).size());
		assertEquals(20, health(host, dummy));
		// The hit comes on release: the red point is removed and one explosion effect is left.
		letGo(host);
		PlayerVariables v = vars(host, player);
		assertFalse(v.ReversalRedBool);
		assertFalse(v.ArmRenderBool);
		assertEquals(0, v.ReversalRedFade);
		assertTrue(health(host, dummy) < 20);
		assertEquals(0, around(host, player, VFXReversalRedEntity.class).size());
		assertEquals(1, around(host, player, VFXreversalredexplosionsEntity.class).size());
		assertCooldown(10);
	}

	@Test
	void hollowPurpleChargesWhileHeldAndIsFiredWhenLetGo() {
		bind(host, player, 4, "LimitLess");
		hold(host, 20);
		// After 20 ticks the charge is at stage 1 with a blue ball; 25 ticks later it is at stage
		// 2, the blue ball is gone and a purple ball is there.
		assertEquals(1, vars(host, player).hollowpurplenum);
		assertTrue(vars(host, player).HollowPurpleAnim);
		assertEquals(1, around(host, player, VFXblueballEntity.class).size());
		host.tick(25);
		assertEquals(2, vars(host, player).hollowpurplenum);
		assertEquals(0, around(host, player, VFXblueballEntity.class).size());
		assertEquals(1, around(host, player, VFXpurpleballEntity.class).size());
		// The 520 cost is paid once over the whole 45-tick charge.
		assertEquals(5000 - (100 / 5 + 500), vars(host, player).CursedEnegry);
		letGo(host);
		// Release fires one projectile, removes the purple ball and resets the stage to 0.
		assertEquals(1, around(host, player, HollowPurpleProjectileEntity.class).size());
		assertEquals(0, around(host, player, VFXpurpleballEntity.class).size());
		assertEquals(0, vars(host, player).hollowpurplenum);
		assertFalse(vars(host, player).HollowPurpleAnim);
		assertCooldown(60);
	}

	@Test
	void fugaIsDrawnWhileHeldAndShotWhenLetGo() {
		bind(host, player, 29, "Shrine");
		hold(host, 10);
		assertTrue(flag(host, player, "FugaBool"));
		// Fuga costs 100 / 5 + 100 = 120.
		assertEquals(5000 - (100 / 5 + 100), vars(host, player).CursedEnegry);
		assertEquals(1, around(host, player, VFXfugaplayerEntity.class).size());
		// FugaBool must also reach the client player's persistent data.
		assertTrue(host.clientPlayer().getPersistentData().m_128471_("FugaBool"), "the arm renderer reads it on the client");
		letGo(host);
		assertFalse(flag(host, player, "FugaBool"));
		assertEquals(1, around(host, player, FugaProjectileEntity.class).size());
		assertEquals(0, around(host, player, VFXfugaplayerEntity.class).size());
		assertCooldown(30);
	}

	@Test
	void aChantedFugaIsTheDivineFlame() {
		bind(host, player, 29, "Shrine");
		// With a chant in progress and Focus 2, the same key draws the Divine Flame instead of
		// Fuga and uses one Focus.
		edit(host, player, v -> {
			v.Chant = true;
			v.ChantNum = 3;
			v.ChantTickDown = 30;
			v.Focus = 2;
		});
		hold(host, 5);
		assertEquals(1, around(host, player, VFXDivineFlamePlayerEntity.class).size());
		assertEquals(1, vars(host, player).Focus);
		letGo(host);
		assertEquals(0, around(host, player, FugaProjectileEntity.class).size());
		assertEquals(1, around(host, player, DivineFlameProjectileEntity.class).size());
	}

	@Test
	void cleaveCutsTheTargetInFrontEveryTenTicksWhileHeld() {
		bind(host, player, 27, "Shrine");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 12);
		assertTrue(flag(host, player, "CleaveBool"));
		// CleaveNum counts every held tick, while the energy shows only two cuts of 5 in 12 ticks.
		assertEquals(12, persistent(host, player, "CleaveNum"));
		assertTrue(health(host, dummy) < 20);
		// The cleave animation plays while held and is swapped for the empty animation on release.
		assertEquals("jalvirio:cleaveanim", animation(host));
		assertEquals(5000 - 2 * 5, vars(host, player).CursedEnegry);
		letGo(host);
		assertFalse(flag(host, player, "CleaveBool"));
		assertEquals(0, persistent(host, player, "CleaveNum"));
		assertEquals("jalvirio:emptyanimation", animation(host));
		assertCooldown(15);
	}

	@Test
	void cleaveRushStrikesAroundTheCasterWhileHeld() {
		bind(host, player, 30, "Shrine");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 5);
		assertTrue(flag(host, player, "CleaveRushBool"));
		assertTrue(health(host, dummy) < 20);
		// Cleave Rush pays 3 a tick: 15 over 5 ticks.
		assertEquals(5000 - 5 * 3, vars(host, player).CursedEnegry);
		letGo(host);
		assertFalse(flag(host, player, "CleaveRushBool"));
		assertCooldown(15);
	}

	@Test
	void grabHoldsTheTargetInFrontUntilLetGo() {
		bind(host, player, 12, "");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 5);
		assertTrue(vars(host, player).GrabBool);
		assertTrue(vars(host, player).ArmRenderBool);
		assertTrue(health(host, dummy) < 20);
		// The grabbed dummy is held two blocks ahead, where it started.
		assertEquals(player.m_20189_() + 2, host.onServer(dummy::m_20189_), 0.01);
		letGo(host);
		assertFalse(vars(host, player).GrabBool);
		assertFalse(vars(host, player).ArmRenderBool);
		assertCooldown(12);
	}

	@Test
	void grabStillHurtsATargetInFullArmour() {
		bind(host, player, 12, "");
		Dummy dummy = dummyInFront(host, player);
		// Full armour on every slot still lets grab damage through.
		host.runOnServer(() -> {
			dummy.m_8061_(EquipmentSlot.HEAD, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_HELMET.get()));
			dummy.m_8061_(EquipmentSlot.CHEST, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get()));
			dummy.m_8061_(EquipmentSlot.LEGS, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_LEGGINGS.get()));
			dummy.m_8061_(EquipmentSlot.FEET, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_BOOTS.get()));
		});
		hold(host, 5);
		assertTrue(health(host, dummy) < 20);
	}

	@Test
	void barragePunchesTheTargetInFrontWhileHeld() {
		bind(host, player, 9, "");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 9);
		assertTrue(flag(host, player, "BarageBool"));
		// BarageNum counts held ticks, 9 after 9, and resets to 0 on release.
		assertEquals(9, persistent(host, player, "BarageNum"));
		assertTrue(health(host, dummy) < 20);
		letGo(host);
		assertFalse(flag(host, player, "BarageBool"));
		assertEquals(0, persistent(host, player, "BarageNum"));
		assertCooldown(12);
	}

	@Test
	void slashBarrageCutsTheTargetInFrontWhileHeldWithASword() {
		bind(host, player, 21, "");
		// Slash Barrage is held with a sword in hand, set on both sides.
		giveSword();
		Dummy dummy = dummyInFront(host, player);
		hold(host, 9);
		assertTrue(flag(host, player, "SlashBarageBool"));
		assertEquals(1, around(host, player, VFXslicebarrageEntity.class).size());
		assertTrue(health(host, dummy) < 20);
		letGo(host);
		assertFalse(flag(host, player, "SlashBarageBool"));
		assertCooldown(12);
	}

	@Test
	void swordSpinCutsAllAroundWhileHeldAndResetsTheAnimationWhenLetGo() {
		bind(host, player, 23, "");
		giveSword();
		Dummy dummy = dummyInFront(host, player);
		hold(host, 4);
		assertTrue(flag(host, player, "SwordSpinBool"));
		// The spin animation plays while held; release swaps it for the empty animation.
		assertEquals("jalvirio:swordspinanim", animation(host));
		assertTrue(health(host, dummy) < 20);
		letGo(host);
		assertFalse(flag(host, player, "SwordSpinBool"));
		assertEquals("jalvirio:emptyanimation", animation(host));
		assertCooldown(20);
	}

	@Test
	void roughEnergyBarrageHitsWhileHeldAndPaysEachTick() {
		bind(host, player, 41, "PrivatePureLoveTrain");
		Dummy dummy = dummyInFront(host, player);
		hold(host, 6);
		assertTrue(flag(host, player, "RoughBarageBool"));
		// Each tick costs 100 / 6.0 + 1, about 17.67, in floating point, so 6 ticks take about 106
		// and the check uses a 0.001 tolerance.
		assertEquals(5000 - 6 * (100 / 6.0 + 1), vars(host, player).CursedEnegry, 0.001);
		assertTrue(health(host, dummy) < 20);
		assertFalse(around(host, player, VFXRoughEnergyHitEntity.class).isEmpty());
		letGo(host);
		assertFalse(flag(host, player, "RoughBarageBool"));
		assertCooldown(15);
	}

	/** Slot 2 raises the Malevolent Shrine; then slot 1 is held inside it. */
	private void inOwnShrine(double ability) {
		bind(host, player, ability, "Shrine");
		edit(host, player, v -> v.AbilityNum2 = 31);
		// Key 2 is pressed and let go before one tick runs, and that tick raises exactly one
		// shrine owned by the caster.
		host.press(KEY_2);
		host.release(KEY_2);
		host.tick(1);
		assertEquals(1, around(host, player, ShrineEntity.class).size());
		ShrineEntity shrine = around(host, player, ShrineEntity.class).get(0);
		assertEquals(player.m_20149_(), host.onServer(() -> shrine.getPersistentData().m_128461_("PlayerUUID")));
		// Energy is refilled to 5000 so the cost checks that follow start from full.
		edit(host, player, v -> v.CursedEnegry = 5000);
	}

	@Test
	void cleaveInsideOnesOwnShrineCutsEverythingInTheDomain() {
		inOwnShrine(27);
		Dummy dummy = host.onServer(() -> {
			Dummy d = new Dummy(Dummy.TYPE, player.m_9236_());
			// The dummy stands 12 blocks east and 9 north, far outside the front box, yet is still
			// cut inside the domain.
			d.m_6034_(player.m_20185_() + 12, player.m_20186_(), player.m_20189_() - 9);
			player.m_9236_().m_7967_(d);
			return d;
		});
		hold(host, 11);
		assertTrue(flag(host, player, "CleaveDomainBool"));
		// Inside one's own shrine the domain cleave runs in place of the plain one, so CleaveBool
		// stays unset.
		assertFalse(flag(host, player, "CleaveBool"));
		assertTrue(health(host, dummy) < 20);
		// The domain version takes 40 in 11 ticks, written as two payments of 20.
		assertEquals(5000 - 2 * 20, vars(host, player).CursedEnegry);
		letGo(host);
		assertFalse(flag(host, player, "CleaveDomainBool"));
		assertCooldown(15);
	}

	@Test
	void dismantleInsideOnesOwnShrineSendsSlashesWhileHeld() {
		inOwnShrine(26);
		hold(host, 6);
		assertTrue(flag(host, player, "DismantleDomainBool"));
		// Six held ticks leave two slashes, found as arrows.
		assertEquals(2, around(host, player, AbstractArrow.class).size());
		assertEquals(5000 - 2 * 20, vars(host, player).CursedEnegry);
		letGo(host);
		assertFalse(flag(host, player, "DismantleDomainBool"));
		assertCooldown(15);
	}

	@Test
	void reverseCursedTechniqueHealsWhileHeld() {
		bind(host, player, 17, "");
		host.runOnServer(() -> player.m_21153_(6));
		hold(host, 20);
		assertTrue(vars(host, player).RCT);
		// Health rises from 6 to 14 in 20 ticks while 40 is paid, two heals of 100 / 10 + 10 = 20
		// each.
		assertEquals(14, host.onServer(player::m_21223_));
		assertEquals(5000 - 2 * (100 / 10 + 10), vars(host, player).CursedEnegry);
		letGo(host);
		assertFalse(vars(host, player).RCT);
		// Release clears both the RCT variable and the RCTBool persistent flag.
		assertFalse(flag(host, player, "RCTBool"));
		assertCooldown(3);
	}
}
