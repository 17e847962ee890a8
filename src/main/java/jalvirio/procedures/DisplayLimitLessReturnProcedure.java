/*
 * Returns true only when Technique is LimitLess and Menu is Innate. A null entity or any other
 * pair of values returns false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class DisplayLimitLessReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).Technique.equals("LimitLess")
				&& entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).Menu.equals("Innate")) {
			return true;
		}
		return false;
	}
}
