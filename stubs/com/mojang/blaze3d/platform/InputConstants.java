// Stand-in for blaze3d's InputConstants.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
	public static final class Key {
		private final Type type;
		private final int value;

		private Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public int m_84873_() {
			return value;
		}

		@Override
		public String toString() {
			// Gives type and code, such as KEYSYM.32, where Minecraft's key gives its
			// translation-key name.
			return type + "." + value;
		}
	}

	public enum Type {
		KEYSYM;

		private final Map<Integer, Key> keys = new HashMap<>();

		public synchronized Key m_84895_(int code) {
			return keys.computeIfAbsent(code, c -> new Key(this, c));
		}
	}
}
