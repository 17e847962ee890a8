// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private static final DynamicCommandExceptionType TOO_LOW = new DynamicCommandExceptionType(v -> new LiteralMessage("Integer must not be less than " + v));
	private static final DynamicCommandExceptionType TOO_HIGH = new DynamicCommandExceptionType(v -> new LiteralMessage("Integer must not be more than " + v));
	private final int minimum;
	private final int maximum;

	private IntegerArgumentType(int minimum, int maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static IntegerArgumentType integer() {
		return integer(Integer.MIN_VALUE);
	}

	public static IntegerArgumentType integer(int min) {
		return integer(min, Integer.MAX_VALUE);
	}

	public static IntegerArgumentType integer(int min, int max) {
		return new IntegerArgumentType(min, max);
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.getArgument(name, Integer.class);
	}

	@Override
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		int result = reader.readInt();
		if (result < minimum) {
			reader.setCursor(start);
			throw TOO_LOW.createWithContext(reader, minimum + ", found " + result);
		}
		if (result > maximum) {
			reader.setCursor(start);
			throw TOO_HIGH.createWithContext(reader, maximum + ", found " + result);
		}
		return result;
	}
}
