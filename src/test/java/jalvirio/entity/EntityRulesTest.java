/*
 * Checks the mod's entity types on a booted GameHost: which types carry default attributes,
 * whether the client factory builds the same kind as the server, how lifetime counters behave on
 * each side and across save and load, what the renderer logs for props and effect mobs, and what
 * the projectile tick and hit procedures do through their owner. Each test boots its own host,
 * builds entities inside onServer or through Ents.spawn, advances with tick, and then asserts on
 * entity state, the server's executed command list, the level's explosions and entities, or the
 * static RENDER_LOG.
 */
package jalvirio.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import host.GameHost;
import jalvirio.init.JalvirioModEntities;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.network.PlayMessages;

import org.junit.jupiter.api.Test;

class EntityRulesTest {
	@Test
	void livingTypesGetTheirAttributesAndProjectilesNone() {
		GameHost host = GameHost.boot();
		int living = 0;
		for (EntityType<?> type : Ents.types()) {
			boolean monster = host.onServer(() -> type.m_20615_(Ents.level(host))) instanceof Monster;
			assertEquals(monster, DefaultAttributes.get(type) != null, type.toString());
			if (monster)
				living++;
		}
		// The number of Monster types is pinned at 51, so adding or removing a living type means
		// changing this count.
		assertEquals(51, living);
	}

	@Test
	void theClientFactoryMakesTheSameKindOnTheClientLevel() {
		GameHost host = GameHost.boot();
		ClientLevel clientLevel = host.client.f_91073_;
		for (EntityType<?> type : Ents.types()) {
			Entity server = Ents.spawn(host, type, 0, 64, 0);
			Entity client = type.getCustomClientFactory().apply(new PlayMessages.SpawnEntity(), clientLevel);
			assertSame(server.getClass(), client.getClass());
			assertSame(type, client.m_6095_());
			assertSame(clientLevel, client.m_9236_());
			// The XOR requires each type to be exactly one of Monster or AbstractArrow, so a type
			// that is both or neither fails here.
			assertTrue(client instanceof Monster ^ client instanceof AbstractArrow, type.toString());
		}
	}

	@Test
	void lifetimeCountersRunOnTheClientButOnlyTheServerRemoves() {
		GameHost host = GameHost.boot();
		ClientLevel clientLevel = host.client.f_91073_;
		DomainEntityEntity domain = JalvirioModEntities.DOMAIN_ENTITY.get().m_20615_(clientLevel);
		clientLevel.m_7967_(domain);
		host.tick(310);
		assertEquals(310, domain.getPersistentData().m_128459_("domainnum"));
		assertFalse(domain.m_213877_());
	}

	@Test
	void aLifetimeCounterSurvivesSaveAndLoad() {
		GameHost host = GameHost.boot();
		ShutterDoorsRedEntity door = Ents.spawn(host, JalvirioModEntities.SHUTTER_DOORS_RED.get(), 0, 64, 0);
		host.tick(20);
		CompoundTag saved = host.onServer(() -> {
			// Discarding in the same server call that saves leaves only the loaded copy to tick.
			CompoundTag tag = door.m_20240_(new CompoundTag());
			door.m_146870_();
			return tag;
		});
		ShutterDoorsRedEntity loaded = host.onServer(() -> {
			ShutterDoorsRedEntity e = JalvirioModEntities.SHUTTER_DOORS_RED.get().m_20615_(Ents.level(host));
			e.m_20258_(saved);
			Ents.level(host).m_7967_(e);
			return e;
		});
		host.tick(4);
		assertFalse(loaded.m_213877_());
		host.tick(1);
		assertTrue(loaded.m_213877_());
	}

	@Test
	void geckoLibPropsAreDrawnWithTheirModelAndTheTextureTheyName() {
		GameHost host = GameHost.boot();
		ClientLevel clientLevel = host.client.f_91073_;
		List<EntityType<?>> props = List.of(JalvirioModEntities.SHRINE.get(), JalvirioModEntities.SHUTTER_DOORS.get(), JalvirioModEntities.SHUTTER_DOORS_BLUE.get(),
				JalvirioModEntities.SHUTTER_DOORS_RED.get(), JalvirioModEntities.GREEN_CONTAINER.get(), JalvirioModEntities.HAKARI_DOMAIN_ANIM_LEFT.get(),
				JalvirioModEntities.HAKARI_DOMAIN_ANIM_RIGHT.get(), JalvirioModEntities.HAKARIDOMAINANIMMAIN_ENTITY.get());
		for (EntityType<?> type : props) {
			Entity e = type.m_20615_(clientLevel);
			String texture = (String) assertDoesNotThrow(() -> e.getClass().getMethod("getTexture").invoke(e));
			// RENDER_LOG is static and shared, so it is cleared before each render; otherwise
			// entries left by an earlier type could satisfy the checks.
			EntityRenderDispatcher.RENDER_LOG.clear();
			host.client.m_91290_().render(e, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
			assertTrue(EntityRenderDispatcher.RENDER_LOG.contains("texture jalvirio:textures/entities/" + texture + ".png"), EntityRenderDispatcher.RENDER_LOG.toString());
			assertTrue(EntityRenderDispatcher.RENDER_LOG.stream().anyMatch(s -> s.startsWith("geo jalvirio:geo/")));
		}
	}

	@Test
	void effectMobsAreDrawnTinyWithTheEffectTextureAndNoName() {
		GameHost host = GameHost.boot();
		Entity e = JalvirioModEntities.VFX_MAX_BLUE.get().m_20615_(host.client.f_91073_);
		EntityRenderDispatcher.RENDER_LOG.clear();
		host.client.m_91290_().render(e, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
		assertTrue(EntityRenderDispatcher.RENDER_LOG.contains("texture jalvirio:textures/entities/vfxenity.png"));
		assertTrue(EntityRenderDispatcher.RENDER_LOG.contains("model Modelvfxenity.bb_main"), EntityRenderDispatcher.RENDER_LOG.toString());
		assertFalse(EntityRenderDispatcher.RENDER_LOG.stream().anyMatch(s -> s.startsWith("name ")));
	}

	/**
	 * Builds a projectile on the server, sets its owner through m_5602_ only when one is given,
	 * places it at (x, y, z), calls m_6686_ with (0, 0, 1, 2, 0) and adds it to the overworld. A
	 * null owner is simply left unset, which the ownerless cases rely on.
	 */
	private static AbstractArrow fire(GameHost host, EntityType<? extends AbstractArrow> type, Entity owner, double x, double y, double z) {
		return host.onServer(() -> {
			AbstractArrow p = type.m_20615_(Ents.level(host));
			if (owner != null)
				p.m_5602_(owner);
			p.m_6034_(x, y, z);
			p.m_6686_(0, 0, 1, 2, 0);
			Ents.level(host).m_7967_(p);
			return p;
		});
	}

	@Test
	void aProjectileTickHookActsThroughItsOwner() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		AbstractArrow red = fire(host, JalvirioModEntities.RED_MAX_PROJECTILE.get(), player, 0, 100, 50);
		AbstractArrow ownerless = fire(host, JalvirioModEntities.RED_MAX_PROJECTILE.get(), null, 50, 100, 50);
		host.tick(2);
		assertTrue(red.m_20068_());
		assertEquals(1, host.server.m_129892_().executed.stream().filter(c -> c.startsWith("photon fx photon:maxred entity @s")).count());
		assertFalse(ownerless.m_20068_(), "no owner: the tick procedure does nothing");
		host.tick(30);
		assertTrue(red.m_213877_(), "the tick procedure queues its own removal");
		assertFalse(ownerless.m_213877_());
	}

	@Test
	void redMeetingItsOwnersMaxBlueMakesAHollowNuke() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		VFXMaxBlueEntity blue = Ents.spawn(host, JalvirioModEntities.VFX_MAX_BLUE.get(), 0, 100, 56);
		host.runOnServer(() -> blue.getPersistentData().m_128359_("PlayerUUID", player.m_20149_()));
		fire(host, JalvirioModEntities.RED_MAX_PROJECTILE.get(), player, 0, 100, 50);
		host.tick(6);
		assertTrue(blue.m_213877_());
		Entity nuke = Ents.level(host).entities.stream().filter(e -> e instanceof VFXHollowNukeEntity).findFirst().orElseThrow();
		assertEquals(player.m_20149_(), nuke.getPersistentData().m_128461_("PlayerUUID"));
	}

	@Test
	void theDivineFlameHitProcedureTreatsTheStruckEntityAsTargetAndTheOwnerAsShooter() {
		GameHost host = GameHost.boot();
		ServerPlayer player = host.login("Dev");
		ServerLevel level = Ents.level(host);
		Ents.Dummy struck = Ents.spawn(host, Ents.Dummy.TYPE, 0.5, 100, 56.5);
		Ents.Dummy bystander = Ents.spawn(host, Ents.Dummy.TYPE, 3.5, 100, 56.5);
		AbstractArrow flame = fire(host, JalvirioModEntities.DIVINE_FLAME_PROJECTILE.get(), player, 0.5, 100.9, 50);
		for (int i = 0; i < 6 && !flame.m_213877_(); i++)
			host.tick(1);
		assertTrue(flame.m_213877_());
		// Exactly one explosion shows that the hit procedure ran once.
		assertEquals(1, level.explosions.size());
		assertTrue(level.entities.stream().anyMatch(e -> e instanceof VFXDivineFlameHit1Entity));
		// The Dummy starts at 20 health, so any value below 20 proves the struck entity took
		// damage.
		assertTrue(((LivingEntity) struck).m_21223_() < 20);
		assertTrue(bystander.fireSeconds > 0, "everything near but the struck entity burns");
		assertEquals(0, struck.fireSeconds);
		// The shooter is not set on fire either: it takes no fire damage over the next seconds.
		float playerHealth = player.m_21223_();
		host.tick(40);
		assertEquals(playerHealth, player.m_21223_());
	}
}
