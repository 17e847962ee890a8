// Stand-in for Minecraft's ServerGamePacketListenerImpl: a logged-in player's end of its connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	private final MinecraftServer server;
	public final Connection connection;
	public ServerPlayer f_9743_;

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.server = server;
		this.connection = connection;
		this.f_9743_ = player;
	}

	/** teleport: the player is moved and turned. */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		f_9743_.m_7678_(x, y, z, yRot, xRot);
	}
}
