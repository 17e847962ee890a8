// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
	@Nullable
	private final Player player;

	/**
	 * Hand and hit result are dropped here, unlike Minecraft, where the context keeps them.
	 */
	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
		this.player = player;
	}

	@Nullable
	public Player m_43723_() {
		return player;
	}
}
