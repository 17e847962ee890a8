/*
 * Returns true when CursedEnegry, formatted by DecimalFormat("#") as a whole number, is exactly
 * four characters long. A null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnLength4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The pattern has no grouping, so 1234 stays "1234" and passes, with no separator added.
		if (new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry)
				.length() == 4) {
			return true;
		}
		return false;
	}
}
