/*
 * Returns the player's stored unlimited void stun count as a double, or 0 when the entity is null.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnUnlimitedVoidNumProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Without the capability, the count comes from a fresh default PlayerVariables.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).UnlimitedVoidStunNum;
	}
}
