/*
 * Defines a solid block with very high resistance whose m_7753_ answers 15 and whose m_7892_
 * passes its entity on to the shared collision procedure.
 */
package jalvirio.block;

import jalvirio.procedures.DomainExpansionBlockEntityCollidesInTheBlockProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shell of the Unlimited Void sphere; same wall role, resistance and collision procedure as
 * DomainExpansionBlockBlock.
 */
public class UnlimitedVoidBlockBlock extends Block {
	public UnlimitedVoidBlockBlock() {
		// Unlike the two air blocks, the chain stops after m_60978_(9999f), so their last two
		// property calls do not apply here.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(9999f));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Fixed for every state and position; the air blocks return 0 instead.
		return 15;
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Runs after the superclass call, with three coordinates read from pos.
		DomainExpansionBlockEntityCollidesInTheBlockProcedure.execute(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
