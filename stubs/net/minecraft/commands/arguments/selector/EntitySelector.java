// Stand-in for Minecraft's EntitySelector: a player name, or @s, @p, @a.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EntitySelector {
	public static final SimpleCommandExceptionType NO_ENTITIES = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
	private final String playerName;
	private final char kind;
	private final boolean playersOnly;

	// kind: 's', 'p' or 'a' for a selector, 0 for a player name.
	public EntitySelector(String playerName, char kind, boolean playersOnly) {
		this.playerName = playerName;
		this.kind = kind;
		this.playersOnly = playersOnly;
	}

	public boolean includesMany() {
		return kind == 'a';
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) {
		if (kind == 's' && !playersOnly)
			return source.getEntity() == null ? List.of() : List.of(source.getEntity());
		return findPlayers(source);
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) {
		List<ServerPlayer> players = new ArrayList<>();
		if (kind == 0) {
			ServerPlayer player = source.getServer().m_6846_().m_11255_(playerName);
			if (player != null)
				players.add(player);
		} else if (kind == 's') {
			if (source.getEntity() instanceof ServerPlayer player)
				players.add(player);
		} else if (kind == 'a') {
			players.addAll(source.getServer().m_6846_().m_11314_());
		} else {
			source.getServer().m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == source.getLevel())
					.min(Comparator.comparingDouble(p -> p.m_20238_(source.getPosition()))).ifPresent(players::add);
		}
		return players;
	}

	/**
	 * With several matches this returns the first one, unlike Minecraft, which throws when the
	 * selector finds more than one entity.
	 */
	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		List<? extends Entity> entities = findEntities(source);
		if (entities.isEmpty())
			throw NO_ENTITIES.create();
		return entities.get(0);
	}
}
