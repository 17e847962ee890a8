/*
 * Puts the default state of DOMAIN_EXPANSION_BLOCK at the block position built from the given
 * coordinates, passing 3 as the flags argument.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class UnlimitedVoidDisactivateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String oldblock = "";
		{
			BlockPos _pos = BlockPos.m_274561_(x, y, z);
			Block _bl = JalvirioModBlocks.DOMAIN_EXPANSION_BLOCK.get();
			world.m_7731_(_pos, _bl.m_49966_(), 3);
		}
	}
}
