// Stand-in for Minecraft's BlockGetter: block lookups and ray clipping through the blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	/** clip: walks the ray block by block; the first block that stops it (any non-air block, or only colliding ones for COLLIDER) is hit. */
	default BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
		int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
		int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
		double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
		double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
		double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
		double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x);
		double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y);
		double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z);
		double t = 0;
		Direction face = dy > 0 ? Direction.DOWN : Direction.UP;
		while (t <= 1.0) {
			BlockPos pos = new BlockPos(x, y, z);
			BlockState state = m_8055_(pos);
			// Whole blocks count as hit, so the hit point is where the ray enters the cell, not
			// where it meets the block's shape as in Minecraft, and fluids are never checked.
			boolean stops = context.block() == ClipContext.Block.COLLIDER ? state.m_60734_().hasCollision() : !state.m_60795_();
			if (stops)
				return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, pos, false);
			if (tMaxX < tMaxY && tMaxX < tMaxZ) {
				t = tMaxX;
				tMaxX += tDeltaX;
				x += stepX;
				face = stepX > 0 ? Direction.WEST : Direction.EAST;
			} else if (tMaxY < tMaxZ) {
				t = tMaxY;
				tMaxY += tDeltaY;
				y += stepY;
				face = stepY > 0 ? Direction.DOWN : Direction.UP;
			} else {
				t = tMaxZ;
				tMaxZ += tDeltaZ;
				z += stepZ;
				face = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
			}
		}
		return BlockHitResult.m_82426_(to, face, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}
}
