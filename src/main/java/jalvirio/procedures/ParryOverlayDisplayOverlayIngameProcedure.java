/*
 * Returns true only when the entity is living and has the PARRY effect, and false for null or
 * non-living entities.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ParryOverlayDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt && _livEnt.m_21023_((MobEffect) JalvirioModMobEffects.PARRY.get());
	}
}
