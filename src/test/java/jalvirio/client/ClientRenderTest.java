package jalvirio.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import host.GameHost;
import jalvirio.block.entity.QuestBoardItemTileEntity;
import jalvirio.init.JalvirioModBlockEntities;
import jalvirio.init.JalvirioModBlocks;
import jalvirio.init.JalvirioModParticleTypes;
import jalvirio.network.JalvirioModVariables;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

/** The mod's client code driven through the stand-in client: key options, body and arm renders, particles, GeckoLib. */
class ClientRenderTest {
	private static List<String> frame(GameHost host) {
		host.renderFrame();
		return new ArrayList<>(EntityRenderDispatcher.RENDER_LOG);
	}

	private static long count(List<String> log, String entry) {
		return log.stream().filter(entry::equals).count();
	}

	@Test
	void loggingInMovesTheFirstSevenHotbarKeysToDeleteAndSavesThem() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		Options options = host.client.f_91066_;
		for (int i = 0; i < 7; i++)
			assertEquals(261, options.f_92056_[i].getKey().m_84873_());
		assertEquals(56, options.f_92056_[7].getKey().m_84873_());
		assertEquals(261, options.saved.get("key.hotbar.1"));
		assertEquals(57, options.saved.get("key.hotbar.9"));
	}

	@Test
	void aFrameDrawsThePlayerWithItsSkinAndTheFirstPersonArm() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		List<String> log = frame(host);
		String skin = host.clientPlayer().m_108560_().toString();
		assertTrue(log.contains("texture " + skin), log.toString());
		assertTrue(log.contains("model PlayerModel.head"), log.toString());
		assertEquals("model PlayerModel.right_sleeve", log.get(log.size() - 1));
	}

	@Test
	void perfectBodyDrawsTheBodyModelWithThePlayersSkin() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		LocalPlayer player = host.clientPlayer();
		String model = player.m_108564_().equals("slim") ? "Modelperfectbodyslim" : "Modelperfectbody";
		assertFalse(frame(host).contains("model " + model + ".Head"));
		player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> v.PerfectBody = true);
		List<String> log = frame(host);
		for (String part : List.of("Head", "Body", "RightArm", "LeftArm", "RightLeg", "LeftLeg"))
			assertTrue(log.contains("model " + model + "." + part), log.toString());
		assertTrue(log.contains("texture " + player.m_108560_()), log.toString());
	}

	@Test
	void cleaveReplacesTheFirstPersonArm() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		LocalPlayer player = host.clientPlayer();
		long plainArms = count(frame(host), "model PlayerModel.right_arm");
		player.getPersistentData().m_128379_("CleaveBool", true);
		List<String> log = frame(host);
		assertEquals(plainArms - 1, count(log, "model PlayerModel.right_arm"));
		assertEquals("model Modelreversalredarmflow.RightArm", log.get(log.size() - 1));
		assertEquals("buffer entity_translucent_cull " + player.m_108560_(), log.get(log.size() - 2));
	}

	@Test
	void aParticleStepsThroughItsSpritesUntilItsLifetimeEnds() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		Minecraft client = host.client;
		client.f_91073_.m_7106_(JalvirioModParticleTypes.GRABE.get(), 1, 2, 3, 0, 0, 0);
		assertEquals(1, client.particleEngine.particles.size());
		TextureSheetParticle particle = (TextureSheetParticle) client.particleEngine.particles.get(0);
		assertEquals("jalvirio:grabe 0/6", particle.sprite().name);
		host.tick(1);
		assertEquals("jalvirio:grabe 2/6", particle.sprite().name);
		host.tick(5);
		assertEquals(1, client.particleEngine.particles.size());
		host.tick(1);
		assertTrue(client.particleEngine.particles.isEmpty());
	}

	@Test
	@SuppressWarnings("unchecked")
	void theQuestBoardIsDrawnThroughGeckoLibWithItsFiles() {
		GameHost host = GameHost.boot();
		Minecraft client = host.client;
		BlockEntityRenderer<QuestBoardItemTileEntity> renderer = (BlockEntityRenderer<QuestBoardItemTileEntity>) BlockEntityRenderers
				.createBlockEntityRenderers(new BlockEntityRendererProvider.Context(client.m_167973_(), client.f_91062_))
				.get(JalvirioModBlockEntities.QUEST_BOARD_ITEM.get());
		EntityRenderDispatcher.RENDER_LOG.clear();
		renderer.m_6922_(new QuestBoardItemTileEntity(new BlockPos(0, 0, 0), JalvirioModBlocks.QUEST_BOARD_ITEM.get().m_49966_()), 0, new PoseStack(),
				new MultiBufferSource.BufferSource(), 15728880, 0);
		assertEquals(List.of("geo jalvirio:geo/quest_board.geo.json", "texture jalvirio:textures/block/quest_boardtextrure.png",
				"animations jalvirio:animations/quest_board.animation.json", "buffer entity_translucent jalvirio:textures/block/quest_boardtextrure.png"),
				EntityRenderDispatcher.RENDER_LOG);
	}
}
