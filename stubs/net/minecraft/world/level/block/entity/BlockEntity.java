// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;

	/**
	 * The state is dropped here, unlike Minecraft, which keeps it in the block entity.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}
}
