/*
 * Returns true when CursedEnegry, formatted by DecimalFormat("#") as a whole number, is exactly
 * five characters long. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnLength5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Example: 12345.4 gives "12345" and passes, while 99999.6 rounds to "100000" and fails.
		if (new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry)
				.length() == 5) {
			return true;
		}
		return false;
	}
}
