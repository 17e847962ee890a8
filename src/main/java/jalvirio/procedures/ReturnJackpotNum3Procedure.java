/*
 * Returns the entity's stored JackpotNum3 as a double, or 0 when the entity is null.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnJackpotNum3Procedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Without the capability, the value comes from a fresh PlayerVariables.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum3;
	}
}
