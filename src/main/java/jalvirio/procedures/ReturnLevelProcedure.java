/*
 * Builds a "Level : N" label from the entity's Level, or an empty string for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// DecimalFormat("#") drops decimals using half-even rounding, so 12.5 gives "12" and 13.5
		// gives "14".
		return "Level : "
				+ new java.text.DecimalFormat("#")
						.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Level);
	}
}
