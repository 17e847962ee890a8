/*
 * Returns true only when the entity's player-variables capability has Menu equal to "Weapon", and
 * false for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class DisplayWeaponProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// If the entity lacks the capability, a new default PlayerVariables is read instead.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu
				.equals("Weapon"))
			return true;
		return false;
	}
}
