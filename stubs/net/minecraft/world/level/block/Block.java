// Stand-in for Minecraft's Block: its states (one per combination of its properties) and its item.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> BLOCK_STATE_REGISTRY = new CopyOnWriteArrayList<>();
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultBlockState;

	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		this.f_49792_ = builder.create(BlockState::new);
		// Every constructed block adds its states here, so state IDs follow construction order,
		// while Minecraft fills this registry from registered blocks.
		BLOCK_STATE_REGISTRY.addAll(f_49792_.m_61056_());
		m_49959_(f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		this.defaultBlockState = state;
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return f_49792_;
	}

	public static int m_49956_(@Nullable BlockState state) {
		int id = state == null ? -1 : BLOCK_STATE_REGISTRY.indexOf(state);
		return Math.max(id, 0);
	}

	@Override
	public Item m_5456_() {
		return BlockItem.f_41373_.getOrDefault(this, Items.f_41852_);
	}
}
