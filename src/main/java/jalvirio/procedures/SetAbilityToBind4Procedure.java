/*
 * Copies the ability chosen for menu slot 4 into the synced binding fields. A slot id of 7 is
 * handled separately: it zeroes GuiFlowChantToBind and AbilityToBind instead of copying. Each
 * field is written and synced on its own, so a client can see one change before the other.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class SetAbilityToBind4Procedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         // Any other id, 0 included, is copied as is into AbilityToBind, and slot 4's chant flow
         // is copied into AbilityToBindChantFlow.
         if (((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MenuAbilitySlotId4 != 7.0D) {
            double _setval = ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MenuAbilitySlotId4;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
               capability.AbilityToBind = _setval;
               capability.syncPlayerVariables(entity);
            });
            // Re-read after the first write; the chant flow for slot 4 pairs with the ability just
            // bound.
            double _setval_a = ((JalvirioModVariables.PlayerVariables)entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).GuiAbilityFlowChant4;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
               capability.AbilityToBindChantFlow = _setval_a;
               capability.syncPlayerVariables(entity);
            });
         } else {
            // This branch writes GuiFlowChantToBind rather than AbilityToBindChantFlow, so
            // AbilityToBindChantFlow keeps whatever an earlier bind left in it.
            double _setval = 0.0D;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
               capability.GuiFlowChantToBind = _setval;
               capability.syncPlayerVariables(entity);
            });
            double _setval_a = 0.0D;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
               capability.AbilityToBind = _setval_a;
               capability.syncPlayerVariables(entity);
            });
         }

      }
   }
}
