/*
 * Tops up CursedEnegry toward CursedEnegryMax and applies four short effects to the entity on each
 * call. Reads fall back to a fresh PlayerVariables when the capability is missing, and then no
 * write happens.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class JackPotOnEffectActiveTickProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // A flat 25 is added while the value is below the max, so it can overshoot. With a max of
        // 100 and a current value of 90, the result is 115. The next call takes the else branch
        // and sets it back to exactly 100.
        if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegryMax > (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
            {
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry + 25;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.CursedEnegry = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else {
            {
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegryMax;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.CursedEnegry = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        {
            // Each effect lasts only 2 ticks, so it persists only while this keeps being called.
            // The amplifiers are 1, 1, 1 and 5, and each is applied only when m_5776_() on the
            // entity's level is false.
            Entity _ent = entity;
            if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 2, 1));
        }
        {
            Entity _ent = entity;
            if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2, 1));
        }
        {
            Entity _ent = entity;
            if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2, 1));
        }
        {
            Entity _ent = entity;
            if (_ent instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 2, 5));
        }
    }
}
