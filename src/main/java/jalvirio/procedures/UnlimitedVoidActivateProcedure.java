/*
 * Builds a ball of radius 20 around a center position, but only in a ServerLevel; any other Level
 * is left untouched. Each visited position's prior state is recorded before the write. Upper
 * interior positions become UNLIMITED_VOID_AIR and the rest of the ball UNLIMITED_VOID_BLOCK. The
 * map of recorded states then goes, with the player's id, to DomainExpansionTicker.addDomain.
 */
package jalvirio.procedures;

import jalvirio.events.DomainExpansionTicker;
import jalvirio.init.JalvirioModBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class UnlimitedVoidActivateProcedure {
	/**
	 * The loops below cover a cube with side 2*20+1 = 41, so they visit 68921 positions.
	 */
	private static final int SPHERE_RADIUS = 20;

	public static void execute(Level world, BlockPos center, Player player) {
		if (world instanceof ServerLevel serverWorld) {
			UUID playerId = player.m_20148_();
			// Every visited position is recorded, including corners left unchanged, such as
			// (20,20,20) at distance about 34.6.
			Map<BlockPos, BlockState> previousStates = new HashMap<>();

			// Create the sphere
			for (int xx = -SPHERE_RADIUS; xx <= SPHERE_RADIUS; xx++) {
				for (int yy = -SPHERE_RADIUS; yy <= SPHERE_RADIUS; yy++) {
					for (int zz = -SPHERE_RADIUS; zz <= SPHERE_RADIUS; zz++) {
						double distance = Math.sqrt(xx * xx + yy * yy + zz * zz);
						BlockPos pos = center.m_7918_(xx, yy, zz);

						// Store the original block state before modifying it
						BlockState currentState = world.m_8055_(pos);
						previousStates.put(pos.m_7949_(), currentState);

						// Fill the sphere with the specified block
						if (yy > 0 && distance < SPHERE_RADIUS - 1) {
							serverWorld.m_46597_(pos, JalvirioModBlocks.UNLIMITED_VOID_AIR.get().m_49966_());
						} else if (distance <= SPHERE_RADIUS) {
							serverWorld.m_46597_(pos, JalvirioModBlocks.UNLIMITED_VOID_BLOCK.get().m_49966_());
						}
					}
				}
			}

			// Add the new domain to the ticker with previous states
			DomainExpansionTicker.addDomain(playerId, serverWorld, previousStates);
		}
	}
}
