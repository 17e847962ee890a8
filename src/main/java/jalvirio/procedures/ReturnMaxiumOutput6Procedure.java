/*
 * Reports whether the player's chant flow slot 6 is at level 3, 4 or 5 while maximum output is on.
 * When the preset switch is set, it reads slot 13 instead. Each field read fetches the
 * player-variables capability again. If the capability is absent, it falls back to a fresh
 * PlayerVariables instance.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnMaxiumOutput6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// When maximum output is off, the method returns false without looking at any chant flow
		// value.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput == true) {
			// Switch off reads the first slot set, and switch on reads the slot seven higher.
			if (!((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true)) {
				// Only the values 3, 4 and 5 pass, so for example 2 or 6 returns false.
				return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 3
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 4
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow6 == 5;
			} else {
				return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 3
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 4
						|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityChantFlow13 == 5;
			}
		}
		return false;
	}
}
