// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 position;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permission;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server,
			@Nullable Entity entity) {
		this.source = source;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	@Nullable
	public Entity getEntity() {
		return entity;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Vec3 getPosition() {
		return position;
	}

	// The rotation: x is the pitch, y the yaw.
	public Vec2 getRotation() {
		return rotation;
	}

	// The same source at another position (execute positioned).
	public CommandSourceStack withPosition(Vec3 position) {
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity);
	}

	public boolean hasPermission(int level) {
		return permission >= level;
	}

	// Output goes to the source: a player source reads it, the NULL source (f_80164_) takes none.
	public void sendFailure(Component message) {
		// Only a Player source receives anything here, whereas Minecraft passes the message, in
		// red, to any source that accepts failures, such as the server console.
		if (source instanceof Player player)
			player.messages.add(message.getString());
	}
}
