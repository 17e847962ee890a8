/*
 * Checks the ordering and scoping that the body and arm render tests depend on. These are where
 * the Six Eyes layer falls around the skin draw, that a canceled living render also drops the
 * mod's layers, the slim model choice, that an ability arm hides the Divergent Fist overlay, and
 * that another entity draws with no player layers. Each test boots a fresh host and releases slot
 * key 1 afterwards.
 */
package jalvirio.render;

import static jalvirio.render.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.entity.VFXReversalRedEntity;
import jalvirio.init.JalvirioModEntities;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the body and arm renders rest on. */
class RenderRulesTest {
	private static final String EYES = "entity_translucent jalvirio:textures/entities/sixeyetype1.png";
	private GameHost host;
	private ServerPlayer player;
	private LocalPlayer client;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
		client = host.clientPlayer();
	}

	@AfterEach
	void letGo() {
		host.release(KEY_1);
	}

	@Test
	void aLayerIsDrawnOnceBeforeAndOnceAfterTheBodyAndNotOnItsOwnRenderers() {
		edit(host, player, v -> v.SixEyes = true);
		List<String> draws = draws(host);
		// body is the index of the first skin draw; the eye layer must appear exactly once on each
		// side of it.
		int body = draws.indexOf(with(draws, "entity_translucent " + client.m_108560_()).get(0));
		assertEquals(1, with(draws.subList(0, body), EYES).size());
		assertEquals(1, with(draws.subList(body, draws.size()), EYES).size());
	}

	/** Cancels the body render of the player it is given, ahead of every other subscriber. */
	public static class Hide {
		/**
		 * Null by default, so the handler cancels nothing; it is set only inside a test and reset
		 * in that test's finally.
		 */
		static LocalPlayer hidden;

		static {
			// The handler is registered when Hide is first initialized, which the test's
			// assignment to hidden triggers.
			MinecraftForge.EVENT_BUS.register(Hide.class);
		}

		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onRender(RenderLivingEvent.Pre<?, ?> event) {
			if (event.getEntity() == hidden)
				event.setCanceled(true);
		}
	}

	@Test
	void aCanceledBodyRenderDrawsNeitherTheBodyNorTheModsLayers() {
		edit(host, player, v -> v.SixEyes = true);
		Hide.hidden = client;
		try {
			List<String> draws = draws(host);
			assertTrue(with(draws, "entity_translucent " + client.m_108560_()).isEmpty());
			assertTrue(with(draws, EYES).isEmpty());
			// The two draws left are the first-person arm and sleeve, which the cancel does not
			// reach.
			assertEquals(2, draws.size(), "only the first-person arm");
		} finally {
			Hide.hidden = null;
		}
	}

	@Test
	void slimPlayersGetTheSlimModels() {
		// Sets the client's model name directly, so the slim Perfect Body parts are expected.
		client.modelName = "slim";
		edit(host, player, v -> v.PerfectBody = true);
		assertTrue(draws(host).stream().anyMatch(d -> d.endsWith("Modelperfectbodyslim.LeftLeg")));
	}

	@Test
	void whileAnAbilityArmIsShownTheDivergentFistOverlayIsNot() {
		edit(host, player, v -> {
			v.DivergenFist = true;
			v.DivergentFistNum = 1;
		});
		// With Divergent Fist already on, ability 12 is held for a tick; the last draw must be the
		// grab arm, and no divergent fist model may appear anywhere.
		hold(host, player, 12, "", 1);
		assertTrue(clientVars(host).ArmRenderBool);
		List<String> draws = draws(host);
		assertEquals("entity_translucent_cull " + client.m_108560_() + ": Modelgrabarm2.RightArm", draws.get(draws.size() - 1));
		assertTrue(draws.stream().noneMatch(d -> d.contains("Modeldivergent_fist")));
	}

	@Test
	void aMobIsDrawnByItsOwnRendererWithoutThePlayerLayers() {
		// An entity is added to the client level; every draw before the last two must be its own
		// model, with no player layer.
		VFXReversalRedEntity red = new VFXReversalRedEntity(JalvirioModEntities.VFX_REVERSAL_RED.get(), host.client.f_91073_);
		host.client.f_91073_.m_7967_(red);
		client.m_146870_();
		List<String> draws = draws(host);
		// then only the first-person arm
		assertEquals(List.of("entity_translucent jalvirio:textures/entities/vfxenity.png: Modelvfxenity.bb_main"), draws.subList(0, draws.size() - 2));
	}
}
