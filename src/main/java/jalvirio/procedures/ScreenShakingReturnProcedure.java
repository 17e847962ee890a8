/*
 * Returns the ScreenShake flag from the player-variables capability, or false for a null entity;
 * without the capability, the flag of a new default PlayerVariables is returned.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ScreenShakingReturnProcedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else {
         return ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ScreenShake;
      }
   }
}
