/*
 * Ends the rough barrage: it clears its flag and both counters in the entity's persistent data,
 * then passes 15 to AbilityCooldownSetProcedure; a null entity is ignored.
 */
package jalvirio.procedures;

import net.minecraft.world.entity.Entity;

public class RoughEnergyBarrageEndProcedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      }

      entity.getPersistentData().m_128379_("RoughBarageBool", false);
      entity.getPersistentData().m_128347_("RoughBarageNum", 0.0D);
      entity.getPersistentData().m_128347_("RoughBarageNum2", 0.0D);
      AbilityCooldownSetProcedure.execute(entity, 15.0D);
   }
}
