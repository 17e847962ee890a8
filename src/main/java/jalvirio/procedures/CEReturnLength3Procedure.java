/*
 * Returns true when CursedEnegry, formatted by DecimalFormat("#") as a whole number, is exactly
 * three characters long. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnLength3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 345.2 formats as "345", which is three characters, so the check passes.
		if (new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry)
				.length() == 3) {
			return true;
		}
		return false;
	}
}
