/*
 * True only when the player's menu is exactly "Melee" and melee mastery XP has reached 76, the
 * fourth melee threshold.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnMeleeMastery4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The equals check is case-sensitive, so XP of 76 passes on "Melee" but fails on any other
		// menu.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Melee")
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeMasteryXp >= 76;
	}
}
