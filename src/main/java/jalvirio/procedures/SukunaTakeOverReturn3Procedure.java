/*
 * Returns true only when SukunaTakeOverAnimBool is set and SukunaTakeOverAnim equals 3. A null
 * entity gives false, and an entity without the capability is judged on fresh default
 * PlayerVariables.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class SukunaTakeOverReturn3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).SukunaTakeOverAnimBool
				&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).SukunaTakeOverAnim == 3);
	}
}
