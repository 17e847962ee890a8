/*
 * Holds slot key 1 on an ability with Frames.hold, renders frames and checks the first-person arm
 * draws. While the key is held, the ability's arm model is drawn; after release, the default arm
 * and sleeve return. Each test boots a fresh host and releases the key afterwards.
 */
package jalvirio.render;

import static jalvirio.render.Frames.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** While a held ability is active the first-person arm is drawn with that ability's arm model, not the default. */
class ArmRenderTest {
	private GameHost host;
	private ServerPlayer player;

	@BeforeEach
	void start() {
		host = GameHost.boot();
		player = host.login("Dev");
	}

	@AfterEach
	void letGo() {
		host.release(KEY_1);
	}

	/** The draws of the first-person arm: those after the last draw of the whole body. */
	private List<String> arm() {
		List<String> draws = draws(host);
		// body ends up one past the last draw that contains the head; with no body draw at all,
		// every draw counts as arm.
		int body = 0;
		for (int i = 0; i < draws.size(); i++)
			if (draws.get(i).contains("PlayerModel.head"))
				body = i + 1;
		return draws.subList(body, draws.size());
	}

	private String skin() {
		return host.clientPlayer().m_108560_().toString();
	}

	private void assertArm(String model) {
		// While held, the arm is one translucent-cull draw of the model's right arm in the
		// player's skin; one tick after release, the solid arm and the translucent sleeve come
		// back.
		assertEquals(List.of("entity_translucent_cull " + skin() + ": " + model + ".RightArm"), arm());
		host.release(KEY_1);
		host.tick(1);
		assertEquals(List.of("entity_solid " + skin() + ": PlayerModel.right_arm", "entity_translucent_cull " + skin() + ": PlayerModel.right_sleeve"), arm());
	}

	@Test
	void cleaveDrawsTheFlowArm() {
		hold(host, player, 27, "Shrine", 3);
		assertArm("Modelreversalredarmflow");
	}

	@Test
	void fugaDrawsTheFlowArm() {
		hold(host, player, 29, "Shrine", 3);
		assertArm("Modelreversalredarmflow");
	}

	@Test
	void grabDrawsTheGrabArm() {
		hold(host, player, 12, "", 3);
		assertArm("Modelgrabarm2");
	}

	@Test
	void reversalRedDrawsTheGrabArmAndWithFlowTheFlowArm() {
		hold(host, player, 3, "LimitLess", 3);
		assertArm("Modelgrabarm");
		// Flow is turned on and the cooldown cleared so the same ability can be cast again at
		// once.
		edit(host, player, v -> {
			v.Flow = true;
			v.abilitycooldown1 = 0;
		});
		host.press(KEY_1);
		host.tick(3);
		assertArm("Modelreversalredarmflow");
	}
}
