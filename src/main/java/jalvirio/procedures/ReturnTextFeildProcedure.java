/*
 * Returns the player's stored overlay text field string, or an empty string when the entity is
 * null.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnTextFeildProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, the text comes from a fresh default PlayerVariables.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).overlaytextfieldtext;
	}
}
