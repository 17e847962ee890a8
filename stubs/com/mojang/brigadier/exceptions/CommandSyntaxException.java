// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		// The stack trace is always filled in; Brigadier turns it off unless its static flag is
		// set.
		super(message.getString());
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	@Override
	public String getMessage() {
		String text = message.getString();
		String context = getContext();
		return context == null ? text : text + " at position " + cursor + ": " + context;
	}

	public String getContext() {
		if (input == null || cursor < 0)
			return null;
		int at = Math.min(input.length(), cursor);
		return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
	}

	public int getCursor() {
		return cursor;
	}
}
