/*
 * Returns true only for a LivingEntity whose m_21023_ call, given the IDLE_DEATH_GAMBLE value,
 * returns true. A null or non-living entity gives false.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ReturnIdleDeathGambleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get()));
	}
}
