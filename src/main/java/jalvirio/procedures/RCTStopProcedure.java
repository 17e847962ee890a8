/*
 * Ends the RCT state for an entity. It may first start an ability cooldown, then clears the
 * animation counter, two persistent flags and the RCT flag.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class RCTStopProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A stop while RCTAnimNum is below 101 calls the cooldown setter with 3. At 101 or more,
		// no cooldown is set.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTAnimNum < 101) {
			AbilityCooldownSetProcedure.execute(entity, 3);
		}
		{
			double _setval = 0;
			// Each capability write syncs on its own, and an entity without the capability is
			// skipped by ifPresent.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RCTAnimNum = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		entity.getPersistentData().m_128379_("RCTBool", false);
		entity.getPersistentData().m_128379_("RCTBool2", false);
		{
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RCT = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
