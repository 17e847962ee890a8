/*
 * Handles a projectile striking a block. It plays an explosion sound, spawns a VF_XFUGAHIT entity
 * and sets off a power-4 explosion. When the world's WorldDestruction flag is set, it also
 * randomly rewrites blocks in a sphere around the hit point. It then sets the shooter's
 * DamageValue to InnateDamageBoost plus 11, syncs it, and uses that value to damage and ignite
 * everything except the shooter in two boxes, one at the projectile and one 18 blocks above it.
 * Finally it gives living entities in a wide box the SHAKE effect and removes the projectile,
 * whose position the earlier steps read.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModBlocks;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds a single static entry point and keeps no state between calls.
 */
public class FugaProjectileHitsBlockProcedure {
	/**
	 * entity is the shooter that supplies the damage source and capability values;
	 * immediatesourceentity is the projectile. x, y, z place the sound and the block sphere, while
	 * the spawn, explosion and damage areas use the projectile's own position. The method returns
	 * at once if either entity is null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		// Exactly one of the two sound calls runs, chosen by m_5776_: m_5594_ with a null first
		// argument when it is false, m_7785_ when it is true. Both use volume 2 and pitch 0.7.
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f,
						false);
			}
		}
		if (world instanceof ServerLevel _level) {
			// Spawned at the block containing the projectile, then given zero motion; a null
			// result is skipped.
			Entity entityToSpawn = JalvirioModEntities.VF_XFUGAHIT.get().m_262496_(_level,
					BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null) {
				entityToSpawn.m_20334_(0, 0, 0);
			}
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// The explosion is credited to entity through a DamageSource built from the
				// jalvirio:normal_damage type, centred on the projectile, with power 4 and the
				// BLOCK interaction.
				_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
						.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity), null,
						immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 4, true,
						Level.ExplosionInteraction.BLOCK);
			}
		}
		// Block changes happen only when this world-wide flag is true; the damage steps below run
		// either way.
		if (JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
			final double _sphereRadius = 7;
			// Both radii are 7, so the ellipsoid test reduces to a sphere: offset (4,4,4) gives
			// 48/49 and is kept, while (5,5,0) gives 50/49 and is skipped.
			final double _hollowRadius = 7;
			// Randomly replace breakable blocks inside an ellipsoid around the impact point
			for (int _y = -(int) _hollowRadius; _y <= (int) _hollowRadius; _y++) {
				for (int _x = -(int) _sphereRadius; _x <= (int) _sphereRadius; _x++) {
					for (int _z = -(int) _sphereRadius; _z <= (int) _sphereRadius; _z++) {
						if ((_x) * (_x) / (_sphereRadius * _sphereRadius) + (_y) * (_y) / (_hollowRadius * _hollowRadius)
								+ (_z) * (_z) / (_sphereRadius * _sphereRadius) <= 1) {
							// Each cell inside the sphere goes on only when a draw from 1 to 4
							// equals 1, using a newly created RandomSource for every test.
							if ((1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 4))) {
								if (!(world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() == JalvirioModBlocks.DOMAIN_EXPANSION_AIR.get())) {
									if (!(world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60734_() == Blocks.f_50016_)) {
										// Event 2001 with the block's state id is sent for any
										// block that is neither DOMAIN_EXPANSION_AIR nor f_50016_,
										// even when the hardness test below then leaves the block
										// in place.
										world.m_46796_(2001, BlockPos.m_274561_(x + _x, y + _y, z + _z),
												Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z))));
										// Only blocks whose m_60800_ value is above 0 and at most
										// 2 are replaced; zero, negative and larger values stay
										// untouched.
										if (2 >= world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60800_(world, BlockPos.m_274561_(x + _x, y + _y, z + _z))
												&& 0 < world.m_8055_(BlockPos.m_274561_(x + _x, y + _y, z + _z)).m_60800_(world,
														BlockPos.m_274561_(x + _x, y + _y, z + _z))) {
											// A second draw from 1 to 2 picks which replacement
											// block goes in; only the other branch may also place
											// f_50083_ on top.
											if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2)) {
												{
													final BlockPos _pos = BlockPos.m_274561_(x + _x, y + _y, z + _z);
													BlockState _bs = Blocks.f_50450_.m_49966_();
													BlockState _bso = world.m_8055_(_pos);
													// Carry over matching block state properties from the replaced block
													for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
														// Properties are matched by name on the new block; a
														// name it lacks gives null and is skipped, and a
														// value it rejects throws and is ignored, leaving
														// that property at its default.
														Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
														if (_property != null && _bs.m_61143_(_property) != null) {
															try {
																_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
															} catch (Exception e) {
															}
														}
													}
													world.m_7731_(_pos, _bs, 3);
												}
											} else {
												{
													final BlockPos _pos = BlockPos.m_274561_(x + _x, y + _y, z + _z);
													BlockState _bs = Blocks.f_50730_.m_49966_();
													BlockState _bso = world.m_8055_(_pos);
													for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
														Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
														if (_property != null && _bs.m_61143_(_property) != null) {
															try {
																_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
															} catch (Exception e) {
															}
														}
													}
													world.m_7731_(_pos, _bs, 3);
												}
												// Placed only when the cell above is f_50016_, so an
												// existing block above is never overwritten; the
												// carry-over loop then copies from that f_50016_
												// state.
												if ((1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2))
														&& ((world.m_8055_(BlockPos.m_274561_(x + _x, y + _y + 1, z + _z)).m_60734_() == Blocks.f_50016_))) {
													{
														final BlockPos _pos = BlockPos.m_274561_(x + _x, y + _y + 1, z + _z);
														BlockState _bs = Blocks.f_50083_.m_49966_();
														BlockState _bso = world.m_8055_(_pos);
														for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
															Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
															if (_property != null && _bs.m_61143_(_property) != null) {
																try {
																	_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
																} catch (Exception e) {
																}
															}
														}
														world.m_7731_(_pos, _bs, 3);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// DamageValue is overwritten, not added to, on each hit: InnateDamageBoost 3 gives 14. An
		// entity without the capability stores nothing, and later reads fall back to a fresh
		// PlayerVariables.
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> capability.DamageValue = ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost) + 11);
		// The sync runs after the write so it carries the new DamageValue.
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.syncPlayerVariables(entity));
		{
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			// m_82400_(4.5) grows the zero-size box by 4.5 each way, giving a 9-block cube.
			// Results are sorted nearest first by m_20238_, so closer targets are hurt first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// The shooter is excluded, but the projectile itself is not.
				if (!(entityiterator == entity)) {
					// Damage is DamageValue / (1 + v / (5 + DamageValue / 4)), where v is m_21230_
					// for living targets and 0 otherwise. For example, DamageValue 11 with v 4
					// gives 11 / (1 + 4 / 7.75), about 7.3.
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
							.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / (5
											+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue)
													/ 4))));
					entityiterator.m_20254_(15);
				}
			}
		}
		{
			// Same damage and m_20254_(15) as the box above, but centred 18 blocks over the
			// projectile. The two boxes cannot overlap, since 18 exceeds 4.5 plus 4.5, so no
			// entity is hit by both.
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 18, immediatesourceentity.m_20189_());
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (!(entityiterator == entity)) {
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
							.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / (5
											+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue)
													/ 4))));
					entityiterator.m_20254_(15);
				}
			}
		}
		{
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 16, immediatesourceentity.m_20189_());
			// A much larger box, 40 each way around a point 16 above the projectile, with no
			// exclusion, so the shooter is included.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40.0), e -> true).stream()
					.sorted(Comparator.comparingDouble(_ent -> _ent.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only living entities get SHAKE, for 15 ticks at amplifier 1, and only where
				// m_5776_ is false for their own level.
				if (entityiterator instanceof LivingEntity _livingEntity)
					if (!_livingEntity.m_9236_().m_5776_())
						_livingEntity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), 15, 1, false, false));
			}
		}
		// Removal comes last because every step above reads the projectile's coordinates.
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
