// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
	private static final SimpleCommandExceptionType INCOMPLETE_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(
			new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = parse(input, source);
		return context.getCommand().run(context);
	}

	// Matches the whole input against the tree; the result holds the command of the last node and the parsed arguments.
	public CommandContext<S> parse(String input, S source) throws CommandSyntaxException {
		// Throws at the first failure and returns a CommandContext, where Brigadier's parse
		// returns ParseResults that keep the errors and leave throwing to execute.
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new LinkedHashMap<>();
		Command<S> command = parseNodes(root, reader, arguments, source);
		return new CommandContext<>(source, arguments, command);
	}

	private Command<S> parseNodes(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
		CommandSyntaxException error = null;
		int start = reader.getCursor();
		for (CommandNode<S> child : relevantNodes(node, reader)) {
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
			try {
				child.parse(reader, childArguments);
				if (reader.canRead() && reader.peek() != ' ')
					throw EXPECTED_SEPARATOR.createWithContext(reader);
				Command<S> command;
				if (reader.canRead()) {
					reader.skip();
					if (child.getChildren().isEmpty())
						throw UNKNOWN_ARGUMENT.createWithContext(reader);
					command = parseNodes(child, reader, childArguments, source);
				} else {
					if (child.getCommand() == null)
						throw INCOMPLETE_COMMAND.createWithContext(reader);
					command = child.getCommand();
				}
				arguments.clear();
				arguments.putAll(childArguments);
				// Returns with the first child whose rest of the input parses; Brigadier parses
				// every relevant child and then picks the best result.
				return command;
			} catch (CommandSyntaxException e) {
				if (error == null || e.getCursor() > error.getCursor())
					error = e;
			}
		}
		reader.setCursor(start);
		throw error != null ? error : (node == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
	}

	private List<CommandNode<S>> relevantNodes(CommandNode<S> node, StringReader reader) {
		String word = reader.getRemaining();
		int space = word.indexOf(' ');
		if (space >= 0)
			word = word.substring(0, space);
		List<CommandNode<S>> nodes = new ArrayList<>();
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof LiteralCommandNode<S> literal) {
				if (literal.getLiteral().equals(word))
					return List.of(child);
			} else {
				nodes.add(child);
			}
		}
		return nodes;
	}
}
