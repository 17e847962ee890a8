// Stand-in for Minecraft's Options: the hotbar key mappings; save keeps the bindings in memory.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class Options {
	public final KeyMapping[] f_92056_ = new KeyMapping[9];
	// What the last save wrote: each registered mapping's name and key code.
	public final Map<String, Integer> saved = new LinkedHashMap<>();

	public Options() {
		for (int i = 0; i < 9; i++) {
			f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
			KeyMapping.registerMapping(f_92056_[i]);
		}
	}

	public void m_92169_() {
		synchronized (KeyMapping.class) {
			saved.clear();
			for (KeyMapping mapping : KeyMapping.ALL.values())
				saved.put(mapping.m_90860_(), mapping.getKey().m_84873_());
		}
	}
}
