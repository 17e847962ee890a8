// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	// literal
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, false);
	}

	// translatable: no language is loaded, so it reads as its key.
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, true);
	}
}
