/*
 * Returns true only when the entity is a LivingEntity and its m_21023_ check against the
 * ABILITY_DISABLE mob effect passes. A null entity or one that is not living yields false.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ReturnAbilityDisableProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof LivingEntity _livEnt
				&& _livEnt.m_21023_(JalvirioModMobEffects.ABILITY_DISABLE.get())) {
			return true;
		}
		return false;
	}
}
