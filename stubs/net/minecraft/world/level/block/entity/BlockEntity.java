// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos f_58858_;
	private BlockState blockState;
	@Nullable
	protected Level f_58857_;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	@Nullable
	public Level m_58904_() {
		return f_58857_;
	}

	public void m_142339_(Level level) {
		this.f_58857_ = level;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void m_142466_(CompoundTag tag) {
	}

	protected void m_183515_(CompoundTag tag) {
	}

	public void m_6596_() {
	}
}
