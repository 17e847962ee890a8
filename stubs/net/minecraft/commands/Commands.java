// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	// Command strings that the mod runs itself (photon effects, particles, summons): recorded, not executed.
	public final List<String> executed = new ArrayList<>();

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	// literal
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	// argument
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	// performPrefixedCommand
	public int m_230957_(CommandSourceStack source, String command) {
		executed.add(command.startsWith("/") ? command.substring(1) : command);
		return 0;
	}

	public int performPrefixedCommand(CommandSourceStack source, String command) {
		return m_230957_(source, command);
	}

	// Parses and runs a command typed by a player against the registered trees.
	public int runTyped(CommandSourceStack source, String line) {
		try {
			return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.m_237113_(e.getMessage()));
			return 0;
		}
	}
}
