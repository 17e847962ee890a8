// Stand-in for Minecraft's ServerLevel: the server's level and its saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	/** data: the save's data folder the level's saved data is read from and written to. */
	public ServerLevel(MinecraftServer server, CompoundTag data) {
		super(false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(data);
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Nullable
	public Entity m_8791_(UUID uuid) {
		for (Entity e : entities)
			if (!e.m_213877_() && e.m_20148_().equals(uuid))
				return e;
		return null;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof ServerPlayer p)
				players.add(p);
		return players;
	}

	/** A block set here reaches each player's client copy of the level, as the block-update packet does. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		boolean set = super.m_7731_(pos, state, flags);
		for (ServerPlayer player : m_6907_())
			player.onOwnClient(minecraft -> {
				if (minecraft.f_91073_ != null)
					minecraft.f_91073_.m_7731_(pos, state, flags);
			});
		return set;
	}

	/** playLocalSound is client-only: the server plays nothing. */
	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
