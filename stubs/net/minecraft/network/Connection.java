// Stand-in for Minecraft's Connection.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
	private final boolean memory;
	private volatile boolean connected = true;
	// The server end's player, set when the player list logs it in.
	public ServerPlayer player;

	public Connection(boolean memory) {
		this.memory = memory;
	}

	// isConnected
	public boolean m_129536_() {
		return connected;
	}

	// isMemoryConnection
	public boolean m_129537_() {
		return memory;
	}

	public void disconnect() {
		connected = false;
	}
}
