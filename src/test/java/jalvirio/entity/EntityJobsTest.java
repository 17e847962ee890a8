/*
 * Exercises the mod's entity types on a booted game host, with one host per test or per case,
 * using the Ents helpers for spawning, level access and player variables. Timed entities are
 * spawned, ticked one tick short of their lifetime and then once more, which pins the exact tick
 * they remove themselves. Projectiles are built on the server thread with an owner, a position and
 * a heading, added to the level, then ticked until their procedure runs. Results are read from the
 * level's entity and explosion lists, block states, the server dispatcher's command log and the
 * owner's variables.
 */
package jalvirio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import host.GameHost;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class EntityJobsTest {
	@Test
	void everyTypeIsMadeAddedTickedAndHasARenderer() {
		GameHost host = GameHost.boot();
		List<EntityType<?>> types = Ents.types();
		// The count of 67 pins the registered list, so adding or removing an entity type fails
		// here first.
		assertEquals(67, types.size());
		List<Entity> made = new ArrayList<>();
		for (int i = 0; i < types.size(); i++)
			made.add(Ents.spawn(host, types.get(i), i * 10 + 1000, 100, 0));
		host.tick(1);
		ServerLevel level = Ents.level(host);
		for (Entity e : made) {
			assertFalse(e.m_213877_(), e.m_6095_().toString());
			assertTrue(level.entities.contains(e));
			// Exactly 1 after one host tick means each entity was ticked once, neither skipped nor
			// doubled.
			assertEquals(1, e.f_19797_, e.m_6095_() + " ticked once");
		}
		ClientLevel clientLevel = host.client.f_91073_;
		EntityRenderDispatcher dispatcher = host.client.m_91290_();
		for (EntityType<?> type : types) {
			// Renderer checks use fresh client-side instances, not the spawned server ones.
			Entity e = type.m_20615_(clientLevel);
			EntityRenderer<?> renderer = dispatcher.m_114382_(e);
			assertNotNull(renderer, type.toString());
			String name = e.getClass().getSimpleName();
			// Item-showing projectiles must use the stock ThrownItemRenderer; any other type needs
			// a renderer named after its class with the Entity suffix swapped, e.g.
			// ShutterDoorsEntity needs ShutterDoorsRenderer.
			if (e instanceof ItemSupplier)
				assertSame(ThrownItemRenderer.class, renderer.getClass(), name);
			else
				assertEquals(name.substring(0, name.length() - "Entity".length()) + "Renderer", renderer.getClass().getSimpleName());
			// Cleared before each render so that an entry left by an earlier type cannot let a
			// renderer that draws nothing pass.
			EntityRenderDispatcher.RENDER_LOG.clear();
			dispatcher.render(e, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
			assertFalse(EntityRenderDispatcher.RENDER_LOG.isEmpty(), name + " drew nothing");
		}
	}

	@Test
	void aDomainEntityRemovesItselfAfter300Ticks() {
		GameHost host = GameHost.boot();
		DomainEntityEntity domain = Ents.spawn(host, JalvirioModEntities.DOMAIN_ENTITY.get(), 0, 64, 0);
		// After 299 ticks it is still present; the 300th removes it and also drops it from the
		// level's entity list.
		host.tick(299);
		assertFalse(domain.m_213877_());
		host.tick(1);
		assertTrue(domain.m_213877_());
		assertFalse(Ents.level(host).entities.contains(domain));
	}

	@Test
	void eachShutterDoorRemovesItselfAfter25Ticks() {
		GameHost host = GameHost.boot();
		// All three door types share the 25-tick lifetime and are spaced 5 blocks apart along x.
		List<Entity> doors = List.of(Ents.spawn(host, JalvirioModEntities.SHUTTER_DOORS.get(), 0, 64, 0),
				Ents.spawn(host, JalvirioModEntities.SHUTTER_DOORS_BLUE.get(), 5, 64, 0), Ents.spawn(host, JalvirioModEntities.SHUTTER_DOORS_RED.get(), 10, 64, 0));
		host.tick(24);
		doors.forEach(d -> assertFalse(d.m_213877_()));
		host.tick(1);
		doors.forEach(d -> assertTrue(d.m_213877_()));
	}

	@Test
	void theHakariAnimationsRemoveThemselvesAfter13And254Ticks() {
		GameHost host = GameHost.boot();
		Entity left = Ents.spawn(host, JalvirioModEntities.HAKARI_DOMAIN_ANIM_LEFT.get(), 0, 64, 0);
		Entity right = Ents.spawn(host, JalvirioModEntities.HAKARI_DOMAIN_ANIM_RIGHT.get(), 0, 64, 50);
		Entity main = Ents.spawn(host, JalvirioModEntities.HAKARIDOMAINANIMMAIN_ENTITY.get(), 0, 64, 100);
		// Worked timing: 12 + 1 = 13 ticks end both side animations; another 240 make 253 with the
		// main one still there, and the next tick makes 254.
		host.tick(12);
		assertFalse(left.m_213877_());
		assertFalse(right.m_213877_());
		host.tick(1);
		assertTrue(left.m_213877_());
		assertTrue(right.m_213877_());
		host.tick(240);
		assertFalse(main.m_213877_());
		host.tick(1);
		assertTrue(main.m_213877_());
	}

	@Test
	void aSubDomainClashEntityRemovesItselfAfter70Ticks() {
		GameHost host = GameHost.boot();
		Entity clash = Ents.spawn(host, JalvirioModEntities.SUB_DOMAIN_CLASH_ENTITY.get(), 0, 64, 0);
		host.tick(69);
		assertFalse(clash.m_213877_());
		host.tick(1);
		assertTrue(clash.m_213877_());
	}

	@Test
	void theReversalRedBurstRunsItsTickProcedureThroughItsOwner() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		AbstractArrow burst = host.onServer(() -> {
			// Given its owner, a position and a heading before being added, so the tick procedure
			// has an owner to run through.
			AbstractArrow p = JalvirioModEntities.REVESAL_RED_PROJECTILE_BURST.get().m_20615_(Ents.level(host));
			p.m_5602_(player);
			p.m_6034_(0, 100, 50);
			p.m_6686_(0, 0, 1, 2, 0);
			Ents.level(host).m_7967_(p);
			return p;
		});
		host.tick(1);
		assertTrue(burst.m_20068_());
		// The procedure is seen through the dispatcher's log of executed commands, by a line
		// starting with this photon fx effect on @s.
		assertTrue(host.server.m_129892_().executed.stream().anyMatch(c -> c.startsWith("photon fx photon:reversalredflowchantexplosion entity @s")));
	}

	@Test
	void theShrineAndTheGreenContainerTakeNoDamage() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		for (EntityType<? extends LivingEntity> type : List.of(JalvirioModEntities.SHRINE.get(), JalvirioModEntities.GREEN_CONTAINER.get())) {
			LivingEntity prop = Ents.spawn(host, type, 3, 0, 0);
			// One damage source names the player and one names nobody; both calls must report no
			// damage taken.
			assertFalse(host.onServer(() -> prop.m_6469_(new DamageSource(null, player, player), 50)));
			assertFalse(host.onServer(() -> prop.m_6469_(new DamageSource(null, null, null), 1)));
			host.tick(1);
			// After a tick, health still equals max health and the prop has not removed itself.
			assertEquals(prop.m_21233_(), prop.m_21223_());
			assertFalse(prop.m_213877_());
		}
	}

	/** Shoots the projectile straight down onto a 9x9 dirt floor at y 60 and ticks until it is gone. */
	private static List<String> hitFloor(GameHost host, ServerPlayer player, EntityType<? extends AbstractArrow> type, boolean destruction) {
		ServerLevel level = Ents.level(host);
		// Sets the world flag before the floor is laid and the shot is fired.
		Ents.worldDestruction(host, destruction);
		host.runOnServer(() -> {
			// The floor covers x and z from 96 to 104, centred under the shot.
			for (int x = -4; x <= 4; x++)
				for (int z = -4; z <= 4; z++)
					level.m_7731_(new BlockPos(100 + x, 60, 100 + z), Blocks.f_50493_.m_49966_(), 3);
		});
		AbstractArrow projectile = host.onServer(() -> {
			AbstractArrow p = type.m_20615_(level);
			p.m_5602_(player);
			// Starts 3 blocks above the floor at y 63, over the centre of block (100, 100),
			// heading straight down.
			p.m_6034_(100.5, 63, 100.5);
			p.m_6686_(0, -1, 0, 2, 0);
			level.m_7967_(p);
			return p;
		});
		// Ticks at most 5 times and stops early once the projectile is removed; the next assertion
		// fails if it is still present.
		for (int i = 0; i < 5 && !projectile.m_213877_(); i++)
			host.tick(1);
		assertTrue(projectile.m_213877_(), "the hit procedure discards the projectile");
		// Exactly one explosion is expected from the hit, whether the flag is on or off.
		assertEquals(1, level.explosions.size());
		List<String> floor = new ArrayList<>();
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				floor.add(String.valueOf(level.m_8055_(new BlockPos(100 + x, 60, 100 + z)).m_60734_() == Blocks.f_50493_));
		return floor;
	}

	private static void projectileHittingABlock(EntityType<? extends AbstractArrow> type, EntityType<?> effect) {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		List<String> floor = hitFloor(host, player, type, false);
		assertFalse(floor.contains("false"), "no block changes without WorldDestruction");
		// Needs exactly one entity of the effect type within 3 blocks (squared distance under 9)
		// of the point just above the floor's centre.
		assertEquals(1, Ents.level(host).entities.stream().filter(e -> e.m_6095_() == effect && e.m_20275_(100.5, 61, 100.5) < 9).count(),
				"the effect is left at the impact");
		// A second fresh host gives the destructive run an untouched floor and an empty explosion
		// list.
		host = GameHost.boot();
		player = host.login("Dev");
		floor = hitFloor(host, player, type, true);
		assertTrue(floor.contains("false"), "blocks change with WorldDestruction on");
	}

	@Test
	void aFugaProjectileHittingABlockLeavesItsEffectAndBreaksBlocksOnlyWithWorldDestruction() {
		projectileHittingABlock(JalvirioModEntities.FUGA_PROJECTILE.get(), JalvirioModEntities.VF_XFUGAHIT.get());
	}

	@Test
	void aDivineFlameProjectileHittingABlockLeavesItsEffectAndBreaksBlocksOnlyWithWorldDestruction() {
		projectileHittingABlock(JalvirioModEntities.DIVINE_FLAME_PROJECTILE.get(), JalvirioModEntities.VFX_DIVINE_FLAME_HIT_1.get());
	}

	/** Fires the ball from 3 blocks west of a dummy; answers the dummy. */
	static Ents.Dummy shootBallAtDummy(GameHost host, ServerPlayer player, EntityType<? extends AbstractArrow> type) {
		ServerLevel level = Ents.level(host);
		Ents.Dummy dummy = Ents.spawn(host, Ents.Dummy.TYPE, 20.5, 64, 0.5);
		host.runOnServer(() -> {
			AbstractArrow ball = type.m_20615_(level);
			ball.m_5602_(player);
			// Starts at x 17.5, 3 blocks west of the dummy at 20.5, and heads along +x; three
			// ticks are allowed for the hit.
			ball.m_6034_(17.5, 64.9, 0.5);
			ball.m_6686_(1, 0, 0, 2, 0);
			level.m_7967_(ball);
		});
		host.tick(3);
		return dummy;
	}

	@Test
	void aPachinkoBallHittingAMobAppliesItsProcedure() {
		// Each row holds the ball type, its full stun duration, and the base damage added to
		// InnateDamageBoost.
		Object[][] balls = { { JalvirioModEntities.PACHINKO_BALL.get(), 25, 2.0 }, { JalvirioModEntities.PACHINKO_BALL_BLUE.get(), 25, 6.0 },
				{ JalvirioModEntities.PACHINKO_BALL_RED.get(), 45, 2.0 } };
		for (Object[] ball : balls) {
			// Each ball gets its own host and player, so a stun or DamageValue from one ball does
			// not carry into the next.
			GameHost host = GameHost.boot();
			ServerPlayer player = host.login("Dev");
			@SuppressWarnings("unchecked")
			Ents.Dummy dummy = shootBallAtDummy(host, player, (EntityType<? extends AbstractArrow>) ball[0]);
			// Reads the remaining MOVEMENT_STUN duration, or 0 with none. The check allows for the
			// ticks since the hit: for the red ball, 45 means a stun of 41 to 45.
			int stun = host.onServer(() -> dummy.m_21023_(JalvirioModMobEffects.MOVEMENT_STUN.get()) ? dummy.m_21124_(JalvirioModMobEffects.MOVEMENT_STUN.get()).m_19557_() : 0);
			int full = (Integer) ball[1];
			assertTrue(stun > full - 5 && stun <= full, ball[0] + ": stun " + stun);
			assertTrue(dummy.m_21223_() < 20, "the ball hurt the mob");
			assertEquals(Ents.vars(host, player).InnateDamageBoost + (Double) ball[2], Ents.vars(host, player).DamageValue, "the owner's DamageValue is InnateDamageBoost plus the ball's base");
		}
	}

	@Test
	void maxBluePullsAndDamagesWhatIsNearAndGoesWhenItsOwnerTurnsItOff() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		// AbilityToCast 1 with MaximumOutput, full energy and InnateMastery 170 is the state under
		// which a VFXMaxBlueEntity appears one tick later.
		Ents.edit(host, player, v -> {
			v.AbilityToCast = 1;
			v.MaximumOutput = true;
			v.CursedEnegryMax = 5000;
			v.CursedEnegry = 5000;
			v.InnateMastery = 170;
		});
		host.tick(1);
		ServerLevel level = Ents.level(host);
		VFXMaxBlueEntity blue = (VFXMaxBlueEntity) level.entities.stream().filter(e -> e instanceof VFXMaxBlueEntity).findFirst().orElseThrow();
		// The blue keeps its owner's id string under PlayerUUID in its persistent data.
		assertEquals(player.m_20149_(), blue.getPersistentData().m_128461_("PlayerUUID"));
		host.tick(1);
		assertTrue(host.server.m_129892_().executed.stream().anyMatch(c -> c.startsWith("photon fx photon:maxblue entity @s")));
		// The dummy is placed 2.5 blocks along x from the blue, and its squared distance before
		// and after two ticks shows the pull.
		Ents.Dummy dummy = Ents.spawn(host, Ents.Dummy.TYPE, blue.m_20185_() + 2.5, blue.m_20186_(), blue.m_20189_());
		double before = dummy.m_20238_(blue.m_20182_());
		host.tick(2);
		assertTrue(dummy.m_20238_(blue.m_20182_()) < before, "pulled toward the blue");
		// Ticks up to 200 more times, stopping at the first damage.
		for (int i = 0; i < 200 && dummy.m_21223_() >= 20; i++)
			host.tick(1);
		assertTrue(dummy.m_21223_() < 20, "damaged by the blue");
		assertFalse(blue.m_213877_());
		// While AbilityToCast stays 1, another 100 ticks must not remove it.
		host.tick(100);
		assertFalse(blue.m_213877_(), "stays while its owner holds it");
		Ents.edit(host, player, v -> v.AbilityToCast = 0);
		// Once AbilityToCast is 0 the blue survives 169 ticks and is removed on the 170th.
		host.tick(169);
		assertFalse(blue.m_213877_());
		host.tick(1);
		assertTrue(blue.m_213877_(), "gone 170 ticks after its owner turned it off");
	}
}
