// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	// Closes the screen and tells the server, which closes the player's menu there too.
	@Override
	public void m_6915_() {
		super.m_6915_();
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(null);
		Connection connection = minecraft.connection;
		if (connection != null && connection.player != null) {
			ServerPlayer player = connection.player;
			player.m_20194_().execute(player::m_6915_);
		}
	}
}
