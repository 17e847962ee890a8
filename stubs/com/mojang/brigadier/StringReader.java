// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * Has no skipWhitespace, expect, readLong or readFloat, unlike Brigadier's StringReader.
 */
public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(new LiteralMessage("Expected double"));
	private static final DynamicCommandExceptionType INVALID_DOUBLE = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid double '" + v + "'"));
	private static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
	private static final DynamicCommandExceptionType INVALID_INT = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid integer '" + v + "'"));
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
	private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid bool, expected true or false but found '" + v + "'"));
	private static final SimpleCommandExceptionType EXPECTED_START_QUOTE = new SimpleCommandExceptionType(new LiteralMessage("Expected quote to start a string"));
	private static final SimpleCommandExceptionType EXPECTED_END_QUOTE = new SimpleCommandExceptionType(new LiteralMessage("Unclosed quoted string"));
	private static final DynamicCommandExceptionType INVALID_ESCAPE = new DynamicCommandExceptionType(v -> new LiteralMessage("Invalid escape sequence '" + v + "' in quoted string"));

	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public boolean canRead() {
		return canRead(1);
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public static boolean isAllowedNumber(char c) {
		return c >= '0' && c <= '9' || c == '.' || c == '-';
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public static boolean isQuotedStringStart(char c) {
		return c == '"' || c == '\'';
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && isAllowedNumber(peek()))
			skip();
		String number = string.substring(start, cursor);
		if (number.isEmpty())
			throw EXPECTED_DOUBLE.createWithContext(this);
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_DOUBLE.createWithContext(this, number);
		}
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && isAllowedNumber(peek()))
			skip();
		String number = string.substring(start, cursor);
		if (number.isEmpty())
			throw EXPECTED_INT.createWithContext(this);
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_INT.createWithContext(this, number);
		}
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek()))
			skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException {
		if (!canRead())
			return "";
		char next = peek();
		if (!isQuotedStringStart(next))
			throw EXPECTED_START_QUOTE.createWithContext(this);
		skip();
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			if (escaped) {
				if (c == next || c == '\\') {
					result.append(c);
					escaped = false;
				} else {
					cursor--;
					throw INVALID_ESCAPE.createWithContext(this, String.valueOf(c));
				}
			} else if (c == '\\') {
				escaped = true;
			} else if (c == next) {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw EXPECTED_END_QUOTE.createWithContext(this);
	}

	public String readString() throws CommandSyntaxException {
		if (canRead() && isQuotedStringStart(peek()))
			return readQuotedString();
		return readUnquotedString();
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String value = readString();
		if (value.isEmpty())
			throw EXPECTED_BOOL.createWithContext(this);
		if (value.equals("true"))
			return true;
		if (value.equals("false"))
			return false;
		cursor = start;
		throw INVALID_BOOL.createWithContext(this, value);
	}
}
