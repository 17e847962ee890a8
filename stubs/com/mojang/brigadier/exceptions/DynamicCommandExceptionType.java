// Stand-in for Brigadier's DynamicCommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

import java.util.function.Function;

public class DynamicCommandExceptionType implements CommandExceptionType {
	private final Function<Object, Message> function;

	public DynamicCommandExceptionType(Function<Object, Message> function) {
		this.function = function;
	}

	/**
	 * Only this form; Brigadier also has create(arg) with no input or cursor.
	 */
	public CommandSyntaxException createWithContext(StringReader reader, Object arg) {
		return new CommandSyntaxException(this, function.apply(arg), reader.getString(), reader.getCursor());
	}
}
