/*
 * Gives the entity's CursedEnegry as a rounded whole-number string through DecimalFormat("#"), so
 * 42.7 becomes "43". A null entity yields an empty string.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CEReturnnumProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("#")
				.format(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables()).CursedEnegry);
	}
}
