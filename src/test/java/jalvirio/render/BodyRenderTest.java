/*
 * Renders frames and reads their draws to check the mod's body visuals on the local player: the
 * Six Eyes layer and its type, the Perfect Body model, the Divergent Fist overlay and arm, and the
 * Gojo chestplate. Each change is made on the server through a command, a packet, an equip or
 * Frames.edit, synced to the client, and then checked against the next frame's draws.
 */
package jalvirio.render;

import static jalvirio.render.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.JalvirioMod;
import jalvirio.init.JalvirioModItems;
import jalvirio.network.SettingsButtonMessage;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The player's body as a rendered frame draws it: Six Eyes, Perfect Body, Divergent Fist, the Gojo chestplate. */
class BodyRenderTest {
	/**
	 * The skin's base parts, in the order one draw lists them.
	 */
	private static final String BODY = "PlayerModel.head PlayerModel.hat PlayerModel.body PlayerModel.right_arm PlayerModel.left_arm PlayerModel.right_leg PlayerModel.left_leg";
	/**
	 * The skin's second-layer parts, listed after BODY in the same draw.
	 */
	private static final String SECOND_LAYER = "PlayerModel.left_sleeve PlayerModel.right_sleeve PlayerModel.left_pants PlayerModel.right_pants PlayerModel.jacket";
	private GameHost host;
	private ServerPlayer player;
	private LocalPlayer client;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
		client = host.clientPlayer();
	}

	private String skin() {
		return "entity_translucent " + client.m_108560_();
	}

	@Test
	void sixEyesIsDrawnWithTheEyeLayerOfItsEyeType() {
		String eyes = "entity_translucent jalvirio:textures/entities/sixeyetype";
		assertTrue(draws(host).stream().noneMatch(d -> d.startsWith(eyes)));
		assertEquals(0, host.command(player, "setsixeyes Dev true"));
		host.sync();
		// The eye layer draws every base and second-layer part with the type-1 texture.
		assertTrue(with(draws(host), eyes + "1.png").contains(eyes + "1.png: " + BODY + " " + SECOND_LAYER));
		// Sending the settings packet with these arguments leaves type-3 eye draws and no type-1
		// draw.
		JalvirioMod.PACKET_HANDLER.sendToServer(new SettingsButtonMessage(3, 0, 0, 0));
		host.sync();
		List<String> draws = draws(host);
		assertFalse(with(draws, eyes + "3.png").isEmpty());
		assertTrue(with(draws, eyes + "1.png").isEmpty());
	}

	@Test
	void perfectBodyIsDrawnByTheKleidersRendererWithThePerfectBodyModel() {
		// The slim model is expected when the client reports the model name "slim".
		String model = client.m_108564_().equals("slim") ? "Modelperfectbodyslim" : "Modelperfectbody";
		// Expected draw: the skin texture with all six parts of the model in one translucent-cull
		// buffer.
		String perfectBody = "entity_translucent_cull " + client.m_108560_() + ": " + model + ".Head " + model + ".Body " + model + ".RightArm " + model + ".LeftArm "
				+ model + ".RightLeg " + model + ".LeftLeg";
		assertFalse(draws(host).contains(perfectBody));
		edit(host, player, v -> v.PerfectBody = true);
		assertTrue(draws(host).contains(perfectBody));
	}

	@Test
	void divergentFistIsDrawnWithItsOverlayOnTheBodyAndTheFirstPersonArm() {
		String overlay = "entity_translucent jalvirio:textures/entities/divergentfist";
		assertTrue(draws(host).stream().noneMatch(d -> d.startsWith(overlay)));
		// Ability 13 is held for one tick, then the key is released and 5 ticks run before the
		// synced state is read.
		hold(host, player, 13, "", 1);
		host.release(KEY_1);
		host.tick(5);
		assertTrue(clientVars(host).DivergenFist);
		int stage = (int) clientVars(host).DivergentFistNum;
		// Stage 1 uses the bare texture name, and any other stage appends its number, so stage 2
		// gives divergentfist2.png.
		String suffix = stage == 1 ? "" : String.valueOf(stage);
		List<String> draws = draws(host);
		assertFalse(with(draws, overlay + suffix + ".png").isEmpty(), "stage " + stage);
		String arm = client.m_108564_().equals("slim") ? "Modeldivergent_fistslim" : "Modeldivergent_fist";
		// The last three draws are the first-person arm: the overlay arm first, then the default
		// arm and sleeve.
		int n = draws.size();
		assertEquals(List.of("entity_translucent_cull jalvirio:textures/entities/divergent_fist" + suffix + ".png: " + arm + ".RightArm",
				"entity_solid " + client.m_108560_() + ": PlayerModel.right_arm", "entity_translucent_cull " + client.m_108560_() + ": PlayerModel.right_sleeve"),
				draws.subList(n - 3, n));
	}

	@Test
	void theGojoChestplateHidesTheSkinsSecondLayer() {
		// With no armour, the skin is one draw of the base parts followed by the second-layer
		// parts.
		assertEquals(List.of(skin() + ": " + BODY + " " + SECOND_LAYER), with(draws(host), skin()));
		host.runOnServer(() -> player.m_8061_(EquipmentSlot.CHEST, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get())));
		host.sync();
		// With the chestplate on, the same draw lists only the base parts.
		assertEquals(List.of(skin() + ": " + BODY), with(draws(host), skin()));
	}

	@Test
	void aWornGojoChestplateIsDrawnWithItsModelAndTexture() {
		String armour = "armor_cutout_no_cull jalvirio:textures/entities/gojofit.png";
		assertTrue(with(draws(host), armour).isEmpty());
		host.runOnServer(() -> player.m_8061_(EquipmentSlot.CHEST, new ItemStack(JalvirioModItems.SHINJUKU_SHOWDOWN_GOJO_ARMOR_CHESTPLATE.get())));
		host.sync();
		// The chestplate draws the body and both arms of its own model with its own texture.
		assertEquals(List.of(armour + ": Modelgojofit.body Modelgojofit.right_arm Modelgojofit.left_arm"), with(draws(host), armour));
	}
}
