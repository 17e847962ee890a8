// Stand-in for the game program: a server on its own thread in Forge's server thread group and a client on the calling thread,
// as in single-player. Tests and the example boot the mod through it.
package host;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.util.thread.SidedThreadGroups;

public class GameHost {
	private static GameHost current;
	private final ExecutorService serverThread = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
		thread.setDaemon(true);
		return thread;
	});
	public final MinecraftServer server;
	public final Minecraft client;

	private GameHost(CompoundTag save) {
		client = new Minecraft();
		client.f_91073_ = new ClientLevel();
		server = onServer(() -> new MinecraftServer(save));
	}

	/** Loads the mod once per JVM, then starts a fresh server on a new world and a client. */
	public static GameHost boot() {
		return boot(new CompoundTag());
	}

	/** As boot(), with the server loading the given save (what stop() answered), as a restart does. */
	public static GameHost boot(CompoundTag save) {
		ModLoader.load("jalvirio", Dist.CLIENT);
		if (current != null) {
			for (KeyMapping mapping : KeyMapping.ALL.values().toArray(new KeyMapping[0]))
				mapping.m_7249_(false);
			current.serverThread.shutdownNow();
		}
		current = new GameHost(save);
		return current;
	}

	/** Stops the server as quitting does: its players log out and it saves; answers the save to boot the next server from. */
	public CompoundTag stop() {
		CompoundTag save = onServer(server::stop);
		client.runAllTasks();
		serverThread.shutdownNow();
		return save;
	}

	public <T> T onServer(Callable<T> work) {
		try {
			return serverThread.submit(work).get();
		} catch (ExecutionException e) {
			if (e.getCause() instanceof RuntimeException re)
				throw re;
			if (e.getCause() instanceof Error err)
				throw err;
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public void runOnServer(Runnable work) {
		onServer(() -> {
			work.run();
			return null;
		});
	}

	/** Delivers what each side has sent the other: the server's queued work first, then the client's. */
	public void sync() {
		runOnServer(server::runAllTasks);
		client.runAllTasks();
	}

	/** Logs a player in: the client's player is made first, so the server's login messages find it. */
	public ServerPlayer login(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		Connection connection = new Connection(true);
		client.connection = connection;
		LocalPlayer local = new LocalPlayer(client.f_91073_, profile);
		client.f_91074_ = local;
		client.f_91073_.m_7967_(local);
		ServerPlayer player = onServer(() -> {
			ServerPlayer p = new ServerPlayer(server, server.m_129783_(), profile);
			server.m_6846_().placeNewPlayer(connection, p);
			return p;
		});
		sync();
		return player;
	}

	public void logout(ServerPlayer player) {
		runOnServer(() -> server.m_6846_().remove(player));
		sync();
	}

	public ServerPlayer respawn(ServerPlayer player) {
		ServerPlayer p = onServer(() -> server.m_6846_().respawn(player, false));
		sync();
		return p;
	}

	public CompoundTag save(ServerPlayer player) {
		return onServer(() -> player.m_20240_(new CompoundTag()));
	}

	/**
	 * Each step runs one server tick, then one client tick; in the game the two threads tick
	 * independently.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			runOnServer(server::tickServer);
			client.tick();
		}
	}

	/** Runs a typed command line as the player; answers the command's result, 0 on failure. */
	public int command(ServerPlayer player, String line) {
		return onServer(() -> server.m_129892_().runTyped(player.m_20203_(), line));
	}

	public LocalPlayer clientPlayer() {
		return client.f_91074_;
	}

	public void press(int key) {
		client.keyPress(key, true);
		sync();
	}

	public void release(int key) {
		client.keyPress(key, false);
		sync();
	}

	public void renderFrame() {
		client.renderFrame();
	}
}
