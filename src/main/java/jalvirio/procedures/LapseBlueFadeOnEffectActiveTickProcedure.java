/*
 * Counts the LapseBlueFade capability value down by 0.05 per call and sets it to 0 once it has
 * gone below zero.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class LapseBlueFadeOnEffectActiveTickProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // The check runs before the subtraction, so the value can dip one step under zero. For
        // example, 0.02 becomes -0.03, and only the next call sets it to 0. Starting from 1.0, it
        // takes about 20 calls to get there.
        if (0 > (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).LapseBlueFade) {
            {
                double _setval = 0;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.LapseBlueFade = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else {
            {
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).LapseBlueFade - 0.05;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.LapseBlueFade = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }
}
