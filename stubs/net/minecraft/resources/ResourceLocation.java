// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public class ResourceLocation {
	private final String namespace;
	private final String path;

	/**
	 * Throws IllegalArgumentException, where Minecraft throws its own ResourceLocationException,
	 * which is not an IllegalArgumentException, so catch blocks written for one miss the other.
	 */
	public ResourceLocation(String namespace, String path) {
		if (!valid(namespace, false) || !valid(path, true))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(split(location)[0], split(location)[1]);
	}

	private static String[] split(String location) {
		int colon = location.indexOf(':');
		if (colon < 0)
			return new String[] {"minecraft", location};
		return new String[] {colon == 0 ? "minecraft" : location.substring(0, colon), location.substring(colon + 1)};
	}

	private static boolean valid(String text, boolean path) {
		for (char c : text.toCharArray())
			if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || path && c == '/'))
				return false;
		return true;
	}

	// tryParse: null when the string is not a valid location.
	public static ResourceLocation m_135820_(String location) {
		try {
			return new ResourceLocation(location);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String getNamespace() {
		return namespace;
	}

	public String m_135815_() {
		return path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
