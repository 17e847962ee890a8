// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(
			new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));
	private static final SimpleCommandExceptionType MISSING_SELECTOR = new SimpleCommandExceptionType(new LiteralMessage("Missing selector type"));
	private static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(v -> new LiteralMessage("Unknown selector type '" + v + "'"));
	private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
	private final boolean single;
	private final boolean playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument player() {
		return new EntityArgument(true, true);
	}

	// getEntity
	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		EntitySelector selector;
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead())
				throw MISSING_SELECTOR.createWithContext(reader);
			char kind = reader.read();
			// Only @s, @p and @a, with no [arguments]; Minecraft also has @e and @r.
			if (kind != 's' && kind != 'p' && kind != 'a') {
				reader.setCursor(start);
				throw UNKNOWN_SELECTOR.createWithContext(reader, "@" + kind);
			}
			selector = new EntitySelector(null, kind, playersOnly);
		} else {
			while (reader.canRead() && reader.peek() != ' ')
				reader.skip();
			String name = reader.getString().substring(start, reader.getCursor());
			// Minecraft reads a longer string as a UUID; here it fails.
			if (name.isEmpty() || name.length() > 16) {
				reader.setCursor(start);
				throw INVALID_NAME.createWithContext(reader);
			}
			selector = new EntitySelector(name, (char) 0, playersOnly);
		}
		if (single && selector.includesMany()) {
			reader.setCursor(start);
			throw TOO_MANY.createWithContext(reader);
		}
		return selector;
	}
}
