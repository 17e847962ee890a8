// Stand-in for PlayerAnimator's PlayerAnimationFactory: factories run for every client player when it is made.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationFactory {
	public static final PlayerAnimationFactory ANIMATION_DATA_FACTORY = new PlayerAnimationFactory();

	private record Entry(ResourceLocation id, int priority, Function<AbstractClientPlayer, IAnimation> factory) {
	}

	private final List<Entry> factories = new ArrayList<>();

	public synchronized void registerFactory(ResourceLocation id, int priority, Function<AbstractClientPlayer, IAnimation> factory) {
		factories.removeIf(e -> e.id.equals(id));
		factories.add(new Entry(id, priority, factory));
		factories.sort(Comparator.comparingInt(Entry::priority));
	}

	public synchronized void prepareAnimations(AbstractClientPlayer player, PlayerAnimationAccess.PlayerAssociatedAnimationData data) {
		for (Entry entry : factories) {
			IAnimation animation = entry.factory.apply(player);
			// Priority only orders these calls here; the library also adds each animation to the
			// player's animation stack at that priority.
			if (animation != null)
				data.set(entry.id, animation);
		}
	}
}
