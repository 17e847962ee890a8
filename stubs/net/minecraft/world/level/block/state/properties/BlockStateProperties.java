// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
