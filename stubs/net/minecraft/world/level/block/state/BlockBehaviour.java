// Stand-in for Minecraft's BlockBehaviour: the block's properties and the hooks a block may override.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties f_60439_;

	protected BlockBehaviour(Properties properties) {
		this.f_60439_ = properties;
	}

	/** Stand-in: whether entities and projectiles are stopped by this block. */
	public boolean hasCollision() {
		return f_60439_.hasCollision;
	}

	/** entityInside: an entity stands in this block's space. */
	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	/** getLightBlock: how much light this block holds back. */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		return f_60439_.canOcclude ? 15 : 0;
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean isAir;
		float destroyTime;
		float explosionResistance;
		boolean noLootTable;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60918_(SoundType soundType) {
			// The sound type is ignored and never stored, unlike Minecraft's Properties, which
			// keeps it for the block's sounds.
			return this;
		}

		public Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0f, explosionResistance);
			return this;
		}

		public Properties m_60966_() {
			return m_60978_(0.0f);
		}

		public Properties m_60910_() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		public Properties m_222994_() {
			this.noLootTable = true;
			return this;
		}

		/** Stand-in: marks the air blocks. */
		public Properties air() {
			this.isAir = true;
			return this;
		}
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		public Block m_60734_() {
			return f_61112_;
		}

		public boolean m_60795_() {
			return f_61112_.f_60439_.isAir;
		}

		public float m_60800_(BlockGetter level, BlockPos pos) {
			return f_61112_.f_60439_.destroyTime;
		}
	}
}
