// Stand-in for authlib's UUIDTypeAdapter.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
	// Takes the UUID with or without its dashes.
	public static UUID fromString(String input) {
		return UUID.fromString(input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
	}
}
