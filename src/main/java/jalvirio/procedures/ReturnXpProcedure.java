/*
 * Builds the text xp/xpMaxLevel from the player-variables capability, or returns an empty string
 * for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class ReturnXpProcedure {
   public static String execute(Entity entity) {
      if (entity == null) {
         return "";
      } else {
         // DecimalFormat("#") prints no decimals and rounds half-even, so an xp of 2.5 with an
         // xpMaxLevel of 10 gives "2/10".
         return (new DecimalFormat("#")).format(((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xp) + "/" + (new DecimalFormat("#")).format(((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel);
      }
   }
}
