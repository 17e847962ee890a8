/*
 * Handles a finger being consumed. When the entity's Technique is "Vessel", it raises the synced
 * FingersEaten count by one and, for a player whose level fails the m_5776_ check, sends a chat
 * message with the new total. Any other entity instead gets two mob effects, applied only when the
 * m_5776_ check is false.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SukunasFingerPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel")) {
			{
				// The new total is computed before the write. Without the capability, the default
				// plus one is computed, but ifPresent then writes nothing.
				double _setval = (entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten
						+ 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.FingersEaten = _setval;
							// Syncing straight after the write pushes the new count out with the
							// rest of the player variables.
							capability.syncPlayerVariables(entity);
						});
			}
			// DecimalFormat("#") prints no fraction digits, so a count of 3.0 is shown as "3".
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(
						(new DecimalFormat("#").format((entity
								.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten)
								+ " \u00A74Sukuna's Finger(s)\u00A7r eaten.")), false);
		} else {
			// Both effects use amplifier 1 and the two false flags. Effect f_19614_ lasts 100
			// ticks (5 seconds at 20 ticks per second), and f_19604_ lasts 60 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 1, false, false));
		}
	}
}
