// Stand-in for Minecraft's PlayerList: the logged-in players and each one's saved data; login, logout and respawn post Forge's player events.
package net.minecraft.server.players;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
	private final CompoundTag playerData;

	/** playerData: the save's player data folder, each player's tag by UUID. */
	public PlayerList(MinecraftServer server, CompoundTag playerData) {
		this.server = server;
		this.playerData = playerData;
	}

	/** placeNewPlayer: the player loads its saved data if it has any, gets its connection (its client logs in), joins the list and its level, then PlayerLoggedInEvent is posted. */
	public void placeNewPlayer(Connection connection, ServerPlayer player) {
		String key = player.m_20148_().toString();
		if (playerData.m_128441_(key))
			player.m_20258_(playerData.getCompound(key));
		connection.player = player;
		player.f_8906_ = new ServerGamePacketListenerImpl(server, connection, player);
		player.onOwnClient(minecraft -> MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn()));
		players.add(player);
		server.m_129919_().m_184193_().add(connection);
		player.m_9236_().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** remove: PlayerLoggedOutEvent is posted, the player's data is saved, then it leaves the level, the list and the connections. */
	public void remove(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerData.put(player.m_20148_().toString(), player.m_20240_(new CompoundTag()));
		player.m_146870_();
		player.m_9236_().entities.remove(player);
		players.remove(player);
		if (player.f_8906_ != null) {
			server.m_129919_().m_184193_().remove(player.f_8906_.connection);
			player.f_8906_.connection.disconnect();
		}
	}

	/** respawn: a new player object with the same profile and UUID takes the old one's place once that is removed (Clone, then PlayerRespawnEvent). */
	public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
		player.m_20234_(old.m_19879_());
		player.f_8906_ = old.f_8906_;
		if (player.f_8906_ != null) {
			player.f_8906_.f_9743_ = player;
			player.f_8906_.connection.player = player;
		}
		if (keepAll) {
			for (int i = 0; i < old.m_150109_().m_6643_(); i++)
				player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
			player.m_21153_(old.m_21223_());
		}
		if (old.getPersistentData().m_128441_("PlayerPersisted"))
			player.getPersistentData().put("PlayerPersisted", old.getPersistentData().getCompound("PlayerPersisted").copy());
		old.m_146870_();
		old.m_9236_().entities.remove(old);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
		players.set(players.indexOf(old), player);
		level.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	@Nullable
	public ServerPlayer m_11255_(String name) {
		for (ServerPlayer p : players)
			if (p.m_36316_().getName().equalsIgnoreCase(name))
				return p;
		return null;
	}
}
