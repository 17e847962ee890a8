/*
 * Returns true only when the entity is a LivingEntity and m_21023_ is true for
 * UNLIMITED_VOID_EFFECT; null or non-living entities give false.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class UnlimitedVoidOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JalvirioModMobEffects.UNLIMITED_VOID_EFFECT.get());
	}
}
