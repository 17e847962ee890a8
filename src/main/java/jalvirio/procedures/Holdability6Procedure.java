package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Returns the holdability6 flag; without the capability a default PlayerVariables is read instead.
 */
public class Holdability6Procedure {
	public static boolean execute(Entity entity) {
		// A null entity counts as not having the flag.
		if (entity == null)
			return false;
		// Both branches just pass holdability6 through.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).holdability6) {
			return true;
		} else {
			return false;
		}
	}
}
