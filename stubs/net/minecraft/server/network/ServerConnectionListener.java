// Stand-in for Minecraft's ServerConnectionListener: the server's open connections.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public class ServerConnectionListener {
	final MinecraftServer server;
	private final List<Connection> connections = Collections.synchronizedList(new ArrayList<>());

	public ServerConnectionListener(MinecraftServer server) {
		this.server = server;
	}

	public List<Connection> m_184193_() {
		return connections;
	}
}
