/*
 * Applies one pachinko ball hit with the largest damage bonus. On the server side the target gets
 * a 25-tick MOVEMENT_STUN at amplifier 1, with the ambient and visible flags false. The source
 * entity's DamageValue becomes its InnateDamageBoost plus 6 and is synced. The target then takes
 * damage of type jalvirio:normal_damage, credited to the source entity and scaled by its armor.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PachinkoBallProjectileHitsLivingEntityBlueProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		Vec3 data = Vec3.f_82478_;
		Vec3 localizeddata = Vec3.f_82478_;
		// The stun is skipped on the client side; a non-living target gets no stun but still goes
		// through the damage step.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance((MobEffect) JalvirioModMobEffects.MOVEMENT_STUN.get(), (int) 25, 1, false, false));
		// A boost of 2 gives DamageValue 8, the case worked in the damage comment below.
		final double _setval = (sourceentity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost
				+ 6;
		// DamageValue must be stored before the damage call, because the amount is read back from
		// the capability, not from _setval.
		sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
		// Damage is DamageValue / (1 + armor / (5 + DamageValue/4)). With DamageValue 8 and armor
		// 10: 8 / (1 + 10/7) is about 3.3. Armor lowers the amount but never to zero.
		entity.m_6469_(new DamageSource(
				world.m_9598_().m_175515_(Registries.f_268580_)
						.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))),
				sourceentity),
				(float) ((sourceentity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
						/ ((1 + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
								/ (5 + ((sourceentity
										.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
										/ 4))))));
	}
}
