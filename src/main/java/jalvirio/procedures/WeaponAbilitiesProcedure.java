/*
 * Reads AbilityToCast once and handles a parry and the three cuts in two independent branches,
 * each ending with AbilityCooldownSetProcedure. A cut swings the main hand and dashes or spawns
 * the slice effect where needed. It then writes its damage into DamageValue before the hit loop
 * reads that field back for every target. Targets come from a box around a centre that depends on
 * the ability, sorted nearest first, and each is hurt with the mod's normal_damage type credited
 * to the caster.
 */
package jalvirio.procedures;

import jalvirio.entity.VFXheavyslicesEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The weapon taps: 20 Heavy Slice, 22 Sword Dash, 24 Parry and 25 Ground Slam. Slice Barrage (21)
 * and Sword Spin (23) are held and run from AbilityTicksProcedure, so they do nothing here. Cuts
 * use WeaponDamageBoost.
 */
public class WeaponAbilitiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double ability = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast;
		// 15 ticks of PARRY is three quarters of a second at 20 ticks a second; the parry cooldown
		// is 8.
		if (ability == 24) {
			// Parry: a short PARRY window with its effect and sound.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.PARRY.get(), 15, 0, false, false));
			if (world instanceof ServerLevel _level) {
				// The parry effect entity stands one block above the cast point and takes the
				// caster's yaw; a null spawn is skipped.
				Entity entityToSpawn = JalvirioModEntities.VFX_PARRY.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y + 1, z), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(entity.m_146908_());
					_level.m_7967_(entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:parry")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:parry")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			AbilityCooldownSetProcedure.execute(entity, 8);
		}
		if (ability == 20 || ability == 22 || ability == 25) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// The push is twice the horizontal look components, so looking straight along +z gives
			// (0, 0.1, 2), while looking 60 degrees down halves it to (0, 0.1, 1).
			if (ability == 22) {
				// Sword Dash: the caster is thrown two blocks a tick along the look and cuts at
				// the end of the first step.
				entity.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, 0.1, entity.m_20154_().f_82481_ * 2));
				// Fall distance is cleared so any fall built up before the dash does not turn into
				// fall damage.
				entity.f_19789_ = 0;
			}
			if (ability == 20 && world instanceof ServerLevel _level) {
				// The slice effect is spawned two blocks ahead along the look and one block up,
				// turned to the caster's yaw.
				Entity entityToSpawn = JalvirioModEntities.VF_XHEAVYSLICES.get().m_262451_(_level, null, null,
						BlockPos.m_274561_(entity.m_20185_() + entity.m_20154_().f_82479_ * 2, entity.m_20186_() + 1, entity.m_20189_() + entity.m_20154_().f_82481_ * 2), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(entity.m_146908_());
					_level.m_7967_(entityToSpawn);
				}
			}
			{
				// Heavy Slice adds 4, Ground Slam 3, Sword Dash 2.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponDamageBoost
						+ (ability == 20 ? 4 : (ability == 25 ? 3 : 2));
				// DamageValue must be written before the loop below, which reads it for each hit;
				// with WeaponDamageBoost 6 a Heavy Slice stores 10. Without the capability the
				// write is skipped and the loop reads a fresh PlayerVariables.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				// Ground Slam uses the vanilla explosion sound and the others use the mod's metal
				// sweep, all at volume 0.8.
				String _sound = ability == 25 ? "entity.generic.explode" : "jalvirio:metalsweep";
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.8f, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.8f, 1, false);
				}
			}
			// Ground Slam hits all around the caster (4 blocks), the others in front (2.5).
			Vec3 _center = ability == 25 ? new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())
					: new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * 2), (entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + entity.m_20154_().f_82481_ * 2));
			// The box extends the radius from the centre along each axis, so it is a cube and
			// reaches past the radius at its corners. The predicate admits every entity, so the
			// caster and non-living entities are found too.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(ability == 25 ? 4 : 2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				// The slice's own effect entity is not cut.
				if (entityiterator != entity && !(entityiterator instanceof VFXheavyslicesEntity)) {
					// Damage is DamageValue / (1 + armour / (5 + DamageValue / 4)): DamageValue 10
					// against armour 20 gives 10 / (1 + 20 / 7.5), about 2.73. Non-living entities
					// count armour 0 and take the full DamageValue.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					// The slam sets each hit entity's motion to straight up at 0.8, replacing its
					// current velocity.
					if (ability == 25)
						entityiterator.m_20256_(new Vec3(0, 0.8, 0));
				}
			}
			// Ground Slam sets a cooldown of 10, Heavy Slice and Sword Dash 6.
			AbilityCooldownSetProcedure.execute(entity, ability == 25 ? 10 : 6);
		}
	}
}
