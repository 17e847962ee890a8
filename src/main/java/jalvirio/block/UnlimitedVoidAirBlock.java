package jalvirio.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fills a domain's inside: entities pass through it and do not suffocate in it.
 */
public class UnlimitedVoidAirBlock extends Block {
	public UnlimitedVoidAirBlock() {
		// Same property chain and 9999 value as DomainExpansionAirBlock; keep the two in step.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60978_(9999f).m_60910_().m_60955_());
	}

	/**
	 * The result is fixed and ignores the state, world and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
