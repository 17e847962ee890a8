// Stand-in for Minecraft's MinecraftServer: one overworld, the players, the commands, a task queue, the tick loop's single step and the save it loads and stops into.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerConnectionListener;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList;
	private final Commands commands;
	private final ServerConnectionListener connection;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final CompoundTag save;

	/** save: the world's save, as folders ("data": the level's saved data, "playerdata": each player's data by UUID); empty for a new world. */
	public MinecraftServer(CompoundTag save) {
		this.save = save;
		this.overworld = new ServerLevel(this, folder("data"));
		this.playerList = new PlayerList(this, folder("playerdata"));
		this.connection = new ServerConnectionListener(this);
		this.commands = new Commands();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	private CompoundTag folder(String name) {
		if (!save.m_128441_(name))
			save.put(name, new CompoundTag());
		return save.getCompound(name);
	}

	/** stop: every player logs out (its data saved as it leaves), then the levels' saved data is written; answers the save the next server boots from. */
	public CompoundTag stop() {
		for (ServerPlayer player : playerList.m_11314_())
			playerList.remove(player);
		for (ServerLevel level : m_129785_())
			level.m_8895_().m_78151_();
		return save;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	/**
	 * Only the overworld; the game also returns the Nether and the End.
	 */
	public Iterable<ServerLevel> m_129785_() {
		return List.of(overworld);
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerConnectionListener m_129919_() {
		return connection;
	}

	/** Queues work for the server thread; it runs at the next runAllTasks (each tick starts with one). */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runAllTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}

	/** One server tick: queued work, ServerTickEvent START, the levels (players too), ServerTickEvent END. */
	public void tickServer() {
		runAllTasks();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : m_129785_())
			level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
