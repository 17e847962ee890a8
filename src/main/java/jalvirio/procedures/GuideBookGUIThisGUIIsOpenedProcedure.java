/*
 * Sets the entity's GuideBookPage capability value to 0 and syncs it; a null entity, or one
 * without the capability, is left unchanged.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class GuideBookGUIThisGUIIsOpenedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (double) (0);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GuideBookPage = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
