/*
 * Returns true only when the capability's hollowpurplenum equals exactly 1.0; a null entity or any
 * other value, including 1.5, gives false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class Returnhollowpurple1Procedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else {
         return ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).hollowpurplenum == 1.0D;
      }
   }
}
