/*
 * Returns true when CursedEnegry, formatted by DecimalFormat("#") as a whole number, is exactly
 * seven characters long. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnLength7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 1234567 gives "1234567" and passes, while 9999999.6 rounds to eight digits and
		// fails.
		if (new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry)
				.length() == 7) {
			return true;
		}
		return false;
	}
}
