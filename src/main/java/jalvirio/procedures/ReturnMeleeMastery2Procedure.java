/*
 * True only when the player's menu is exactly "Melee" and melee mastery XP has reached 38, the
 * second melee threshold.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnMeleeMastery2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The equals check is case-sensitive, so XP of 38 passes on "Melee" but fails on any other
		// menu.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Melee")
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeMasteryXp >= 38;
	}
}
