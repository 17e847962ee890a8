/*
 * Ends the MaxBlue state for an entity. It clears MaxBlueBool and sets MaxBlueTurnOff in both the
 * capability and the persistent data. It then applies the LAPSE_BLUE_FADE effect and passes 40 to
 * AbilityCooldownSetProcedure.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MaxBlueEndProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        {
            boolean _setval = false;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.MaxBlueBool = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // Each capability field is written and synced in its own ifPresent block, so a call
            // with the capability present syncs twice.
            boolean _setval = true;
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.MaxBlueTurnOff = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            Entity _ent = entity;
            if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.LAPSE_BLUE_FADE.get(), 15, 1, false, false));
        }
        // This persistent-data flag shares its name with the capability field but lives in a
        // separate store, and both are set to true here.
        entity.getPersistentData().m_128379_("MaxBlueTurnOff", true);
        AbilityCooldownSetProcedure.execute(entity, 40);
    }
}
