/*
 * Returns true when xp divided by xpMaxLevel, times 100, is at least 76; both values come from the
 * player-variables capability, and a null entity gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnXpPercentage4Procedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else {
         // Each read falls back to a new default PlayerVariables when the entity has no
         // capability.
         return ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xp / ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel * 100.0D >= 76.0D;
      }
   }
}
