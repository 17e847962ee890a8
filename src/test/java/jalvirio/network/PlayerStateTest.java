/*
 * Follows a player's capability variables through joining, syncing to the client, saving and
 * loading, respawn, logout and a full server restart. It also covers the per-tick handling of
 * energy, xp, mastery, cooldowns and focus, attack tracking, and the restoring of blocks that
 * DomainExpansionTicker saved, on timeout, logout or death. Most tests assign fields inside
 * runOnServer and read them back through vars, and each test boots its own host.
 */
package jalvirio.network;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.events.DomainExpansionTicker;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class PlayerStateTest {
	/**
	 * Returns the object the capability holds, so assigning to its fields changes the player's
	 * state directly. When the capability is absent it returns a new PlayerVariables, so a missing
	 * capability shows up as default values, and writes to that object are lost.
	 */
	static PlayerVariables vars(Entity entity) {
		return entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
	}

	@Test
	void joiningRollsATechniqueResetsTheSessionAndSendsItToTheClient() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Ann");
		PlayerVariables server = vars(player);
		assertTrue(List.of("LimitLess", "Shrine", "PrivatePureLoveTrain", "WoggieBoggie", "Vessel").contains(server.Technique), server.Technique);
		assertEquals(server.Technique, vars(host.clientPlayer()).Technique);
		assertEquals(1, server.eyetype);
		assertEquals(1, server.BlackFlashScreenNum);
		assertFalse(server.BlackFlashBool);
		assertTrue(player.getPersistentData().m_128459_("BlackFlashID") >= 1);
		assertTrue(player.getPersistentData().m_128459_("SimpleDomainID") >= 1);
		for (int i = 0; i < 7; i++)
			assertEquals(261, Minecraft.m_91087_().f_91066_.f_92056_[i].getKey().m_84873_());
	}

	@Test
	void aTechniqueAlreadySetIsKeptAndTheDomainClashEffectIsRemovedOnJoin() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Bob");
		host.runOnServer(() -> {
			vars(player).Technique = "Shrine";
			player.m_7292_(new MobEffectInstance(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get(), 200, 0));
		});
		host.logout(player);
		ServerPlayer again = host.onServer(() -> {
			ServerPlayer p = new ServerPlayer(host.server, host.server.m_129783_(), player.m_36316_());
			p.m_20258_(player.m_20240_(new CompoundTag()));
			// As the game loads a saved effect: straight into the map, no hooks.
			p.m_21221_().put(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get(), new MobEffectInstance(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get(), 200, 0));
			assertTrue(p.m_21023_(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get()));
			host.server.m_6846_().placeNewPlayer(new net.minecraft.network.Connection(true), p);
			return p;
		});
		assertEquals("Shrine", vars(again).Technique);
		assertFalse(again.m_21023_(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get()));
	}

	@Test
	void aPlayersVariablesReachOnlyThatPlayersClient() {
		GameHost host = GameHost.boot();
		ServerPlayer ann = host.login("Ann");
		host.login("Bob");
		host.runOnServer(() -> ann.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			v.FingersEaten = 7;
			v.syncPlayerVariables(ann);
		}));
		host.sync();
		assertEquals(0, vars(host.clientPlayer()).FingersEaten);
	}

	@Test
	void variablesSurviveSavingLoadingAndDeath() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Cid");
		host.runOnServer(() -> {
			vars(player).FingersEaten = 4;
			vars(player).Menu = "Melee";
		});
		CompoundTag saved = host.save(player);
		ServerPlayer loaded = host.onServer(() -> {
			ServerPlayer p = new ServerPlayer(host.server, host.server.m_129783_(), player.m_36316_());
			p.m_20258_(saved);
			return p;
		});
		assertEquals(4, vars(loaded).FingersEaten);
		assertEquals("Melee", vars(loaded).Menu);
		ServerPlayer respawned = host.respawn(player);
		assertNotSame(player, respawned);
		assertEquals(4, vars(respawned).FingersEaten);
		assertEquals(4, vars(host.clientPlayer()).FingersEaten);
	}

	@Test
	void variablesOutlastLoggingOutAndInAndTheWorldFlagOutlastsARestart() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Jo");
		host.command(player, "setsukunafingers @s 9");
		Tag before = host.onServer(() -> vars(player).writeNBT());
		host.logout(player);
		ServerPlayer again = host.login("Jo");
		assertEquals(before, host.onServer(() -> vars(again).writeNBT()));
		assertEquals(9, vars(host.clientPlayer()).FingersEaten);
		host.command(again, "setworlddestruction true");
		GameHost next = GameHost.boot(host.stop());
		ServerPlayer back = next.login("Jo");
		assertTrue(next.onServer(() -> JalvirioModVariables.MapVariables.get(back.m_9236_()).WorldDestruction));
		assertEquals(9, vars(back).FingersEaten);
	}

	@Test
	void overTicksEnergyRegeneratesXpLevelsUpMasteryRisesAndCooldownsCountDown() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dee");
		host.runOnServer(() -> {
			PlayerVariables v = vars(player);
			v.CursedEnegry = 50;
			v.xp = 130;
			v.InnateMasteryXp = 100;
			v.abilitycooldown1 = 5;
		});
		host.tick(1);
		PlayerVariables v = vars(player);
		assertTrue(v.CursedEnegry > 50);
		assertEquals(1, v.Level);
		assertEquals(30, v.xp);
		assertEquals(110, v.xpMaxLevel);
		assertEquals(1, v.InnateMastery);
		assertEquals(0, v.InnateMasteryXp);
		host.tick(40);
		assertTrue(vars(player).abilitycooldown1 < 5);
		assertEquals(vars(player).abilitycooldown1, vars(host.clientPlayer()).abilitycooldown1);
	}

	@Test
	void aCooldownStepsDownOncePerTwentyTicks() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Hal");
		host.runOnServer(() -> {
			vars(player).abilitycooldown3 = 10;
			vars(player).CooldownTicks = 20;
		});
		host.tick(1);
		assertEquals(9, vars(player).abilitycooldown3);
		host.tick(19);
		assertEquals(9, vars(player).abilitycooldown3);
		host.tick(1);
		assertEquals(8, vars(player).abilitycooldown3);
	}

	@Test
	void energyDoesNotRegenerateWhileAnAbilityIsHeldAndFocusIsCapped() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Eve");
		host.runOnServer(() -> {
			vars(player).CursedEnegry = 50;
			vars(player).holdability = true;
			vars(player).Focus = 7;
		});
		host.tick(1);
		assertEquals(50, vars(player).CursedEnegry);
		assertEquals(3, vars(player).Focus);
	}

	@Test
	void attacksRecordTheTargetAndGiveMasteryXpByTheHeldItem() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Fay");
		LivingEntity mob = host.onServer(() -> {
			LivingEntity m = JalvirioModEntities.TEST_ENTITY.get().m_20615_(host.server.m_129783_());
			host.server.m_129783_().m_7967_(m);
			return m;
		});
		host.runOnServer(() -> mob.m_6469_(new DamageSource(null, player, player), 1));
		assertEquals(mob.m_20149_(), vars(player).LastEntityHit);
		assertTrue(vars(player).MeleeMasteryXp >= 1);
		assertEquals(0, vars(player).WeaponMasteryXp);
		host.runOnServer(() -> player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, new ItemStack(new net.minecraft.world.item.SwordItem(() -> 250, 3, -2.4f, new net.minecraft.world.item.Item.Properties()))));
		host.tick(20);
		host.runOnServer(() -> mob.m_6469_(new DamageSource(null, player, player), 1));
		assertTrue(vars(player).WeaponMasteryXp >= 1);
		host.tick(100);
		assertEquals("", vars(player).LastEntityHit);
	}

	@Test
	void aDomainsSavedBlocksComeBackAfter300TicksOrWhenItsPlayerLeaves() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Gus");
		BlockPos pos = new BlockPos(3, 70, 3);
		host.runOnServer(() -> {
			host.server.m_129783_().m_46597_(pos, Blocks.f_50493_.m_49966_());
			DomainExpansionTicker.addDomain(player.m_20148_(), host.server.m_129783_(), Map.of(pos, Blocks.f_50016_.m_49966_()));
		});
		host.tick(299);
		assertSame(Blocks.f_50493_, host.server.m_129783_().m_8055_(pos).m_60734_());
		host.tick(1);
		assertSame(Blocks.f_50016_, host.server.m_129783_().m_8055_(pos).m_60734_());
		host.runOnServer(() -> {
			host.server.m_129783_().m_46597_(pos, Blocks.f_50493_.m_49966_());
			DomainExpansionTicker.addDomain(player.m_20148_(), host.server.m_129783_(), Map.of(pos, Blocks.f_50016_.m_49966_()));
		});
		host.logout(player);
		assertSame(Blocks.f_50016_, host.server.m_129783_().m_8055_(pos).m_60734_());
	}

	@Test
	void aDomainsSavedBlocksComeBackWhenItsPlayerDies() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Ida");
		BlockPos pos = new BlockPos(4, 70, 4);
		host.runOnServer(() -> {
			host.server.m_129783_().m_46597_(pos, Blocks.f_50493_.m_49966_());
			DomainExpansionTicker.addDomain(player.m_20148_(), host.server.m_129783_(), Map.of(pos, Blocks.f_50016_.m_49966_()));
		});
		host.tick(10);
		assertSame(Blocks.f_50493_, host.server.m_129783_().m_8055_(pos).m_60734_());
		host.runOnServer(() -> player.m_6469_(new DamageSource(null, null, null), Float.MAX_VALUE));
		assertSame(Blocks.f_50016_, host.server.m_129783_().m_8055_(pos).m_60734_());
	}
}
