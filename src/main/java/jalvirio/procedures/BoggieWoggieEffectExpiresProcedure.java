/*
 * Overwrites the entity's BoggieWoggieUUID variable with the empty newValue and syncs it. Nothing
 * happens for a null entity or when the capability is absent.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class BoggieWoggieEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String newValue = "";
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.BoggieWoggieUUID = newValue;
			capability.syncPlayerVariables(entity);
		});
	}
}
