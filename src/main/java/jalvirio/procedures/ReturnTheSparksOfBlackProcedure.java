/*
 * Returns the player's blessed-by-the-sparks flag, or false when the entity is null.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnTheSparksOfBlackProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, the flag is read from a fresh default PlayerVariables.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlessedByTheSparks;
	}
}
