// Stand-in for PlayerAnimator's PlayerAnimationAccess: each client player's animation layers by id.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationAccess {
	private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

	public static synchronized PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
		// New data starts empty; in the library, factory layers exist from the player's
		// construction.
		return DATA.computeIfAbsent(player, p -> new PlayerAssociatedAnimationData());
	}

	public static class PlayerAssociatedAnimationData {
		private final Map<ResourceLocation, IAnimation> layers = new HashMap<>();

		@Nullable
		public IAnimation get(ResourceLocation id) {
			return layers.get(id);
		}

		public void set(ResourceLocation id, @Nullable IAnimation animation) {
			if (animation == null)
				layers.remove(id);
			else
				layers.put(id, animation);
		}
	}
}
