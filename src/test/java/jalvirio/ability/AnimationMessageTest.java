/*
 * Sends the animation message from the server to the client for that client's own entity id, and
 * checks that the bare name clap ends up playing as jalvirio:clap on the client's player layer.
 */
package jalvirio.ability;

import static jalvirio.ability.Held.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import jalvirio.JalvirioMod;
import jalvirio.procedures.SetupAnimationsProcedure;

import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkDirection;

import org.junit.jupiter.api.Test;

/** The animation message that the server sends to other clients, and the layer it plays on. */
class AnimationMessageTest {
	@Test
	void theAnimationMessagePlaysTheNamedAnimationOnThatPlayersLayer() {
		GameHost host = GameHost.boot();
		host.login("Dev");
		int id = host.clientPlayer().m_19879_();
		host.runOnServer(() -> JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), id, true), host.client.connection,
				NetworkDirection.PLAY_TO_CLIENT));
		host.sync();
		assertEquals("jalvirio:clap", animation(host));
	}
}
