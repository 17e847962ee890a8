// Stand-in for Forge's ClientPlayerNetworkEvent: posted on the client when its player's connection logs in.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
	/**
	 * Carries nothing here; Forge's LoggingIn gives the player and connection.
	 */
	public static class LoggingIn extends ClientPlayerNetworkEvent {
	}
}
