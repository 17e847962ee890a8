/*
 * Returns true when CursedEnegry, formatted by DecimalFormat("#") as a whole number, is exactly
 * one character long. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnLength1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Rounding comes before counting: 9.6 formats as "10" and fails, while 9.4 gives "9" and
		// passes.
		if (new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry)
				.length() == 1) {
			return true;
		}
		return false;
	}
}
