/*
 * Tests one cast of each technique by binding it to slot key 1 for a player on a freshly booted
 * GameHost, tapping or holding the key, and then checking player variables, spawned entities,
 * sounds, blocks, and dummies' positions or health. The bind, vars, edit, around and dummy helpers
 * come from Held. The local helpers wrap host calls so that reads and writes of the world happen
 * on the server thread. Cost checks assume the player starts with 5000 cursed energy and that each
 * tap is the technique's first cast.
 */
package jalvirio.ability;

import static jalvirio.ability.Held.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.entity.DomainEntityEntity;
import jalvirio.entity.PebbleEntity;
import jalvirio.entity.ShrineEntity;
import jalvirio.entity.ShutterDoorsEntity;
import jalvirio.entity.VFXBlackFlashEntity;
import jalvirio.entity.VFXDismantleCobwebEntity;
import jalvirio.entity.VFXSimpledomainEntity;
import jalvirio.entity.VFXheavyslicesEntity;
import jalvirio.init.JalvirioModBlocks;
import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One cast per technique job that no other test runs, each from slot key 1. */
class TechniqueCastTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		// A new host for each test means no cooldowns, toggles or spawned entities carry over from
		// another test.
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@AfterEach
	void releaseKeys() {
		// Releasing after every test clears key 1 even when a test stopped while it was held.
		host.release(KEY_1);
	}

	/**
	 * A press and a release with no ticks between, making one complete tap.
	 */
	private void tap() {
		host.press(KEY_1);
		host.release(KEY_1);
	}

	private void sneak(boolean on) {
		// The sneaking flag is changed on the server thread, like every other world change in
		// these tests.
		host.runOnServer(() -> player.m_20260_(on));
	}

	private boolean heard(String sound) {
		ServerLevel level = host.server.m_129783_();
		// The scan holds the list's lock while it reads. Requiring the name plus a space means
		// heard("jalvirio:shrine") would not match an entry for "jalvirio:shrinestart".
		synchronized (level.sounds) {
			return level.sounds.stream().anyMatch(s -> s.startsWith(sound + " "));
		}
	}

	/** A dummy the given distance along z from the player, far enough to be in its line of sight. */
	private Dummy dummyAt(double dz) {
		// Made in front, then moved to the player's x and y with z offset by dz, so dummyAt(-12)
		// stands twelve blocks behind along z.
		Dummy dummy = dummyInFront(host, player);
		host.runOnServer(() -> dummy.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + dz));
		return dummy;
	}

	private Block block(BlockPos pos) {
		return host.onServer(() -> player.m_9236_().m_8055_(pos).m_60734_());
	}

	@Test
	void infinityIsSwitchedOnSneakingAndOffByTheNextTap() {
		bind(host, player, 2, "LimitLess");
		sneak(true);
		tap();
		assertTrue(vars(host, player).InfinityToggled);
		assertTrue(vars(host, player).toggledability1);
		assertTrue(heard("jalvirio:infinitystart"));
		// Five ticks with Infinity on are enough for its per-tick cost to bring energy below the
		// starting 5000.
		host.tick(5);
		assertTrue(vars(host, player).CursedEnegry < 5000, "Infinity is paid for each tick it is on");
		sneak(false);
		tap();
		assertFalse(vars(host, player).InfinityToggled);
		assertFalse(vars(host, player).toggledability1);
		// Switching Infinity off is what sets the 15-tick cooldown.
		assertEquals(15, vars(host, player).abilitycooldown1);
	}

	@Test
	void unlimitedVoidRaisesItsDomainAndTheBlocksComeBackAfterFifteenSeconds() {
		bind(host, player, 6, "LimitLess");
		// under is the block below the player's feet; the domain is checked 5 and 20 blocks above
		// it.
		BlockPos under = host.onServer(() -> player.m_20183_().m_7495_());
		Block before = block(under.m_7918_(0, 5, 0));
		tap();
		assertEquals(4000, vars(host, player).CursedEnegry);
		assertEquals(99, vars(host, player).abilitycooldown1);
		assertTrue(host.server.m_129892_().executed.stream().anyMatch(c -> c.startsWith("photon fx photon:domainexpansionstart")));
		// 81 ticks lets the domain finish forming before its air and wall blocks are checked.
		host.tick(81);
		assertEquals(1, around(host, player, DomainEntityEntity.class).size());
		assertEquals(JalvirioModBlocks.UNLIMITED_VOID_AIR.get(), block(under.m_7918_(0, 5, 0)));
		assertEquals(JalvirioModBlocks.UNLIMITED_VOID_BLOCK.get(), block(under.m_7918_(0, 20, 0)));
		// 300 more ticks is 15 seconds at 20 ticks a second, after which the original block must
		// be back.
		host.tick(300);
		assertEquals(before, block(under.m_7918_(0, 5, 0)));
	}

	@Test
	void aSecondUnlimitedVoidCastFarAwayBeforeTheFirstEndsStillGivesItsBlocksBack() {
		bind(host, player, 6, "LimitLess");
		BlockPos under = host.onServer(() -> player.m_20183_().m_7495_());
		Block before = block(under.m_7918_(0, 5, 0));
		tap();
		host.tick(81);
		// Moving 50 blocks along x keeps the second domain away from the first one's blocks.
		host.runOnServer(() -> player.m_6021_(player.m_20185_() + 50, player.m_20186_(), player.m_20189_()));
		// The cooldown is cleared so the second tap casts instead of being refused.
		edit(host, player, v -> v.abilitycooldown1 = 0);
		tap();
		// Waits out the second domain in full, so both domains have had time to put their blocks
		// back.
		host.tick(81 + 300);
		assertEquals(before, block(under.m_7918_(0, 5, 0)));
	}

	@Test
	void blackFlashSpendsAFocusPointAndStrikesWhatIsInFront() {
		bind(host, player, 16, "");
		// Starting from Focus 2, one cast should leave 1.
		edit(host, player, v -> v.Focus = 2);
		Dummy dummy = dummyInFront(host, player);
		tap();
		assertEquals(1, vars(host, player).Focus);
		assertEquals(3, vars(host, player).abilitycooldown1);
		assertTrue(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.BLACK_FLASH.get())));
		VFXBlackFlashEntity flash = around(host, player, VFXBlackFlashEntity.class).get(0);
		// The flash entity stores the struck dummy's UUID in its persistent data, which ties it to
		// the target in front.
		assertEquals(dummy.m_20149_(), host.onServer(() -> flash.getPersistentData().m_128461_("BlackFlashUUID")));
		assertTrue(heard("jalvirio:blackflash"));
	}

	@Test
	void simpleDomainRidesWithTheCasterWhileHeldAndEndsWhenLetGo() {
		bind(host, player, 14, "");
		hold(host, 5);
		assertTrue(vars(host, player).SimpleDomain);
		VFXSimpledomainEntity domain = around(host, player, VFXSimpledomainEntity.class).get(0);
		assertTrue(host.onServer(() -> player.m_20197_().contains(domain)));
		assertTrue(vars(host, player).CursedEnegry < 5000);
		letGo(host);
		assertFalse(vars(host, player).SimpleDomain);
		assertEquals(0, around(host, player, VFXSimpledomainEntity.class).size());
		assertEquals(5, vars(host, player).abilitycooldown1);
	}

	@Test
	void aSneakingTapStartsASimpleDomainAttemptAndTheNextEndsIt() {
		bind(host, player, 14, "");
		sneak(true);
		tap();
		// Two ticks let the attempt spawn its entity before the checks.
		host.tick(2);
		assertTrue(vars(host, player).SimpleDomainTry);
		assertTrue(vars(host, player).toggledability1);
		assertEquals(1, around(host, player, VFXSimpledomainEntity.class).size());
		tap();
		// One tick is enough for the ending tap to remove the entity.
		host.tick(1);
		assertFalse(vars(host, player).SimpleDomainTry);
		assertFalse(vars(host, player).toggledability1);
		assertEquals(0, around(host, player, VFXSimpledomainEntity.class).size());
	}

	@Test
	void flowIsSwitchedOnAndOff() {
		bind(host, player, 18, "");
		tap();
		assertTrue(vars(host, player).Flow);
		assertTrue(vars(host, player).toggledability1);
		assertEquals(2, vars(host, player).abilitycooldown1);
		edit(host, player, v -> v.abilitycooldown1 = 0);
		tap();
		assertFalse(vars(host, player).Flow);
		assertFalse(vars(host, player).toggledability1);
		assertEquals(15, vars(host, player).abilitycooldown1);
	}

	@Test
	void theBoggieWoggieClapSwapsTheCasterWithWhatItLooksAt() {
		bind(host, player, 32, "BoggieWoggie");
		Dummy dummy = dummyAt(8);
		Dummy behind = dummyAt(-12);
		double z = host.onServer(player::m_20189_);
		tap();
		// The player starts at z, with dummies at z+8 and z-12. Only the player and the dummy it
		// faces trade places, so the player ends at z+8, that dummy at z, and the one behind stays
		// at z-12.
		assertEquals(z + 8, host.onServer(player::m_20189_), 0.01);
		assertEquals(z, host.onServer(dummy::m_20189_), 0.01);
		assertEquals(z - 12, host.onServer(behind::m_20189_), 0.01);
		// Integer cost 100/4 + 10 = 35, leaving 4965.
		assertEquals(5000 - (100 / 4 + 10), vars(host, player).CursedEnegry);
		assertEquals(4, vars(host, player).abilitycooldown1);
	}

	@Test
	void aMarkingClapThenSwapsTheMarkWithWhatTheCasterLooksAt() {
		bind(host, player, 34, "BoggieWoggie");
		Dummy marked = dummyAt(8);
		tap();
		assertEquals(marked.m_20149_(), vars(host, player).BoggieWoggieUUID);
		assertTrue(host.onServer(() -> player.m_21023_(JalvirioModMobEffects.BOGGIE_WOGGIE.get())));
		Dummy other = dummyAt(-8);
		Dummy farther = dummyAt(-12);
		// Yaw 180 faces the player toward negative z, so it now looks at the dummy 8 behind rather
		// than the marked one.
		host.runOnServer(() -> player.m_146922_(180));
		edit(host, player, v -> v.abilitycooldown1 = 0);
		double z = host.onServer(player::m_20189_);
		tap();
		// The mark at z+8 and the looked-at dummy at z-8 trade places; the farther dummy at z-12
		// is untouched, and the stored mark is cleared to an empty string.
		assertEquals(z - 8, host.onServer(marked::m_20189_), 0.01);
		assertEquals(z + 8, host.onServer(other::m_20189_), 0.01);
		assertEquals(z - 12, host.onServer(farther::m_20189_), 0.01);
		assertEquals("", vars(host, player).BoggieWoggieUUID);
		assertEquals(8, vars(host, player).abilitycooldown1);
	}

	@Test
	void thePebbleClapThrowsAPebble() {
		bind(host, player, 36, "BoggieWoggie");
		tap();
		assertEquals(1, around(host, player, PebbleEntity.class).size());
		// Integer cost 100/2 + 10 = 60, leaving 4940.
		assertEquals(5000 - (100 / 2 + 10), vars(host, player).CursedEnegry);
		assertEquals(12, vars(host, player).abilitycooldown1);
	}

	@Test
	void spiderwebCutsAroundAWebLaidAhead() {
		bind(host, player, 28, "Shrine");
		Dummy dummy = dummyInFront(host, player);
		tap();
		assertTrue(health(host, dummy) < 20);
		assertEquals(1, around(host, player, VFXDismantleCobwebEntity.class).size());
		// This cost uses double division: 100/3.0 + 20 is about 53.333, leaving about 4946.667,
		// hence the 0.001 tolerance.
		assertEquals(5000 - (100 / 3.0 + 20), vars(host, player).CursedEnegry, 0.001);
		assertEquals(8, vars(host, player).abilitycooldown1);
	}

	@Test
	void theMalevolentShrineCostsAThousandAndFallsAfterThirtySeconds() {
		bind(host, player, 31, "Shrine");
		tap();
		assertEquals(4000, vars(host, player).CursedEnegry);
		assertEquals(99, vars(host, player).abilitycooldown1);
		assertTrue(heard("jalvirio:shrinestart"));
		// At 590 ticks the shrine still stands; 11 more makes 601, past the 600 ticks of thirty
		// seconds, by which point it must be gone.
		host.tick(590);
		assertEquals(1, around(host, player, ShrineEntity.class).size());
		host.tick(11);
		assertEquals(0, around(host, player, ShrineEntity.class).size());
		assertTrue(heard("jalvirio:shrineend"));
	}

	@Test
	void shutterDoorsSlamOnTheTargetInFront() {
		bind(host, player, 39, "PrivatePureLoveTrain");
		Dummy dummy = dummyInFront(host, player);
		tap();
		assertEquals(1, around(host, player, ShutterDoorsEntity.class).size());
		assertTrue(health(host, dummy) < 20);
		// Integer cost 100/4 + 10 = 35, leaving 4965.
		assertEquals(5000 - (100 / 4 + 10), vars(host, player).CursedEnegry);
		assertEquals(5, vars(host, player).abilitycooldown1);
	}

	@Test
	void heavySliceCutsTheTargetInFrontWithASword() {
		bind(host, player, 20, "");
		// A sword goes into the main hand before the cast, because the heavy slice is tested with
		// one in hand.
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(() -> 250, 3, -2.4f, new Item.Properties()))));
		Dummy dummy = dummyInFront(host, player);
		tap();
		assertTrue(health(host, dummy) < 20);
		assertEquals(1, around(host, player, VFXheavyslicesEntity.class).size());
		assertEquals(6, vars(host, player).abilitycooldown1);
	}
}
