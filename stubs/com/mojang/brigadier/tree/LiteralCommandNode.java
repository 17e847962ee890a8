// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private static final DynamicCommandExceptionType LITERAL_INCORRECT = new DynamicCommandExceptionType(v -> new LiteralMessage("Expected literal " + v));
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		int end = start + literal.length();
		if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, start)
				&& (end == reader.getString().length() || reader.getString().charAt(end) == ' ')) {
			reader.setCursor(end);
			return;
		}
		throw LITERAL_INCORRECT.createWithContext(reader, literal);
	}
}
