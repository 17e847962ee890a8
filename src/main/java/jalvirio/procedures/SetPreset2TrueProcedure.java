/*
 * Sets PresetSwich to true in the entity's player-variables capability, then passes the entity to
 * syncPlayerVariables; a null entity or a missing capability leaves it unchanged.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class SetPreset2TrueProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = true;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PresetSwich = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
