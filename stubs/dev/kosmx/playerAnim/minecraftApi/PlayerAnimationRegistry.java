// Stand-in for PlayerAnimator's PlayerAnimationRegistry: one animation per id, named by the id.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
	private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

	public static synchronized KeyframeAnimation getAnimation(ResourceLocation id) {
		return ANIMATIONS.computeIfAbsent(id, i -> new KeyframeAnimation(i.toString()));
	}
}
