/*
 * Returns true only for a living entity that currently has the QUICK_FLASH effect. Null and
 * non-living entities give false.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class QuickFlashOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JalvirioModMobEffects.QUICK_FLASH.get()));
	}
}
