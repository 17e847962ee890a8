// Stand-in for PlayerAnimator's PlayerAnimationRegistry: the animations under assets/<namespace>/player_animation/, by id; null for an id with no file.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
	private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

	public static synchronized KeyframeAnimation getAnimation(ResourceLocation id) {
		if (PlayerAnimationRegistry.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/player_animation/" + id.m_135815_() + ".json") == null)
			return null;
		return ANIMATIONS.computeIfAbsent(id, i -> new KeyframeAnimation(i.toString()));
	}
}
