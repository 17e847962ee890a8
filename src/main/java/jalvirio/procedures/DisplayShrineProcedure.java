/*
 * Returns true only when the entity's stored Technique is "Shrine" and its Menu is "Innate" at the
 * same time; a null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class DisplayShrineProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The capability is looked up once per field; each lookup falls back to a new default
		// PlayerVariables when it is absent.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique
				.equals("Shrine")
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu
						.equals("Innate"))
			return true;
		return false;
	}
}
