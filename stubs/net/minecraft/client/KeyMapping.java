// Stand-in for Minecraft's KeyMapping: a named binding to a key that hands each press and release to its m_7249_.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyMapping {
	// Registered mappings by name; a mapping registered again under the same name replaces the old one.
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	// The mappings by the key each had when the lookup was last built; a press is looked up here.
	private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();
	private final String name;
	private InputConstants.Key key;

	/**
	 * Unlike Minecraft's constructor, which registers the mapping at once, this one waits for
	 * registerMapping.
	 */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = InputConstants.Type.KEYSYM.m_84895_(keyCode);
	}

	public static synchronized void registerMapping(KeyMapping mapping) {
		ALL.put(mapping.name, mapping);
		m_90854_();
	}

	/** resetMapping: builds the lookup again from every mapping's current key. */
	public static synchronized void m_90854_() {
		MAP.clear();
		for (KeyMapping mapping : ALL.values())
			MAP.computeIfAbsent(mapping.key, k -> new ArrayList<>()).add(mapping);
	}

	private static synchronized List<KeyMapping> boundTo(InputConstants.Key key) {
		return new ArrayList<>(MAP.getOrDefault(key, List.of()));
	}

	public static void set(InputConstants.Key key, boolean down) {
		for (KeyMapping mapping : boundTo(key))
			mapping.m_7249_(down);
	}

	public String m_90860_() {
		return name;
	}

	public InputConstants.Key getKey() {
		return key;
	}

	public void m_90848_(InputConstants.Key key) {
		this.key = key;
	}

	public void m_7249_(boolean down) {
	}
}
