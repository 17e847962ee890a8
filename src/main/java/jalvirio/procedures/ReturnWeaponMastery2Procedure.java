/*
 * True only when the player's menu is exactly "Weapon" and weapon mastery XP has reached 38, the
 * second weapon threshold.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnWeaponMastery2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The equals check is case-sensitive, so XP of 38 passes on "Weapon" but fails on any
		// other menu.
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Weapon")
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMasteryXp >= 38;
	}
}
