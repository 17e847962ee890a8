/*
 * Drives a punching barrage from per-entity persistent counters. RoughBarageBool marks a hold in
 * progress, RoughBarageNum counts every call, and RoughBarageNum2 alternates so that hits land on
 * calls 1, 3, 5 and so on. Each hit stores the punch damage in the synced DamageValue, plays a
 * sound, then hurts living targets near a point in front of the caster. Nothing here clears
 * RoughBarageBool, so the counters start fresh only after another caller clears that flag.
 */
package jalvirio.procedures;

import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while the rough energy barrage is held (the caller charges the energy):
 * every second call lands an energy punch in front of the caster, with a hit effect on each
 * target.
 */
public class RoughEnergyBarrageProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Starting RoughBarageNum2 at 1 makes the first call's increment reach 2, so the very
		// first call already punches. After each punch it drops to 0 and needs two more calls to
		// reach 2 again.
		if (!entity.getPersistentData().m_128471_("RoughBarageBool")) {
			entity.getPersistentData().m_128347_("RoughBarageNum", 0);
			entity.getPersistentData().m_128347_("RoughBarageNum2", 1);
		}
		entity.getPersistentData().m_128379_("RoughBarageBool", true);
		entity.getPersistentData().m_128347_("RoughBarageNum", entity.getPersistentData().m_128459_("RoughBarageNum") + 1);
		entity.getPersistentData().m_128347_("RoughBarageNum2", entity.getPersistentData().m_128459_("RoughBarageNum2") + 1);
		if (entity.getPersistentData().m_128459_("RoughBarageNum2") >= 2) {
			entity.getPersistentData().m_128347_("RoughBarageNum2", 0);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			{
				// Example: InnateDamageBoost 6 gives DamageValue 6 / 2 + 1 = 4, which the hit loop
				// reads back.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost / 2 + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The two hit sounds take turns at random.
			if (world instanceof Level _level) {
				// Both bounds are inclusive, so 1 and 2 each come up about half the time.
				String _sound = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1 ? "jalvirio:energyhit" : "jalvirio:energyhitreverse";
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.6f, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.6f, 1, false);
				}
			}
			// The point sits 2 blocks along the horizontal look and one look-y step above the
			// feet. The search box extends 2 from that point on each axis.
			Vec3 _center = new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * 2), (entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + entity.m_20154_().f_82481_ * 2));
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Its own hit effects are mobs too; hitting them would leave effects on effects.
				if (entityiterator != entity && entityiterator instanceof LivingEntity && !(entityiterator instanceof VFXRoughEnergyHitEntity)) {
					// This uses the same armor scaling as the other attacks. Example: DamageValue
					// 4 against armor 8 gives 4 / (1 + 8 / 6), about 1.71.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + ((LivingEntity) entityiterator).m_21230_()
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					if (world instanceof ServerLevel _level) {
						// The hit effect appears one block above the target's feet with a random
						// yaw.
						Entity entityToSpawn = JalvirioModEntities.VFX_ROUGH_ENERGY_HIT.get().m_262451_(_level, null, null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_() + 1, entityiterator.m_20189_()),
								MobSpawnType.MOB_SUMMONED, false, false);
						if (entityToSpawn != null) {
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
		}
		// From the 40th call on, every call sets the cooldown of 15 again, because the counter is
		// reset only at the start of a hold.
		if (entity.getPersistentData().m_128459_("RoughBarageNum") >= 40) {
			AbilityCooldownSetProcedure.execute(entity, 15);
		}
	}
}
