/*
 * Returns true only if the entity is a LivingEntity whose m_21023_ call, given the
 * DOMAIN_CLASH_MINI_GAME value, returns true. Otherwise it returns false.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ReturnDomainClashProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get()));
	}
}
