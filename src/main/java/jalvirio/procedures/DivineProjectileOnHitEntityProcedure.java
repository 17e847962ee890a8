/*
 * Handles a projectile striking an entity other than its shooter. It plays an explosion sound,
 * spawns a hit-effect entity and sets off a block-interacting explosion at the projectile's
 * position. When the world-wide WorldDestruction flag is on, random blocks in a radius-13 sphere
 * around x, y, z are replaced. It then sets the hit entity's DamageValue and uses it for
 * armor-scaled damage and burning in two radius-6 boxes, one at the projectile and one 18 blocks
 * above. Finally it shakes living entities in a much wider box and removes the projectile off the
 * client.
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

public class DivineProjectileOnHitEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		// Any null participant aborts the whole procedure, so no sound, damage or block change
		// happens.
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		// A projectile hitting its own shooter does nothing at all here.
		if (sourceentity != entity) {
			if (world instanceof Level _level) {
				// The server branch plays the sound for nearby players, while the client branch
				// plays it locally only, both at volume 2 and pitch 0.7.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f, false);
				}
			}
			// The effect entity is spawned only with a ServerLevel, at the projectile's block
			// position, and its motion is zeroed so it stays where it was spawned.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = JalvirioModEntities.VFX_DIVINE_FLAME_HIT_1.get()
						.m_262496_(_level, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
				}
			}
			if (world instanceof Level _level0) {
				// The power-4 explosion runs only off the client, with fire enabled and block
				// interaction, and the hit entity is passed as both its source and the damage
				// source's entity.
				if (!_level0.m_5776_())
					_level0.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
							.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity), null, immediatesourceentity.m_20185_(),
							immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 4, true, Level.ExplosionInteraction.BLOCK);
			}
			// The flag comes from world-wide saved variables, so every hit reads the same setting.
			if (JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
				// Randomly scorch solid blocks inside a sphere around the impact point
				{
					// Both radii are 13, so the ellipsoid test below reduces to a sphere, and the
					// triple loop visits 27 × 27 × 27 = 19683 offsets per hit.
					int horizontalRadiusSphere = (int) 13;
					int verticalRadiusSphere = (int) 13;
					int yIterationsSphere = verticalRadiusSphere;
					for (int i = -yIterationsSphere; i <= yIterationsSphere; i++) {
						for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
							for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
								// This is the normalised squared distance, and an offset counts
								// when it is at most 1. For example, (13,0,0) gives exactly 1 and
								// is included, while (10,8,5) gives (100+64+25)/169 ≈ 1.12 and is
								// skipped.
								double distanceSq = (xi * xi / (double) (horizontalRadiusSphere * horizontalRadiusSphere)) + (i * i / (double) (verticalRadiusSphere * verticalRadiusSphere))
										+ (zi * zi / (double) (horizontalRadiusSphere * horizontalRadiusSphere));
								if (distanceSq <= 1) {
									// The random bounds are inclusive, so 1..4 gives a one-in-four
									// chance that an in-sphere position is considered.
									if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 4)) == 1) {
										// Plain air and the mod's domain expansion air are left
										// alone, and every other block shows break particles even
										// if its hardness then rules out replacement.
										if (!((world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi))).m_60734_() == JalvirioModBlocks.DOMAIN_EXPANSION_AIR.get()
												|| (world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi))).m_60734_() == Blocks.f_50016_)) {
											world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + i, z + zi), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi))));
											// Only blocks that are breakable and no harder than 2 get replaced
											if (2f >= world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi)).m_60800_(world, BlockPos.m_274561_(x + xi, y + i, z + zi))
													&& 0f < world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi)).m_60800_(world, BlockPos.m_274561_(x + xi, y + i, z + zi))) {
												// Eligible blocks split evenly between two
												// replacement blocks, and only the second kind can
												// also get a block placed above it.
												if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2)) {
													{
														BlockPos _bp = BlockPos.m_274561_(x + xi, y + i, z + zi);
														BlockState _bs = Blocks.f_50450_.m_49966_();
														BlockState _bso = world.m_8055_(_bp);
														// Each property of the old state whose name also
														// exists on the new block is copied over. A value
														// the new block rejects throws, the exception is
														// swallowed, and that property keeps the new block's
														// default.
														for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
															Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
															if (_property != null && _bs.m_61143_(_property) != null)
																try {
																	_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
																} catch (Exception e) {
																}
														}
														// Flag 3 updates neighbours and sends the change to
														// clients.
														world.m_7731_(_bp, _bs, 3);
													}
												} else {
													{
														BlockPos _bp = BlockPos.m_274561_(x + xi, y + i, z + zi);
														BlockState _bs = Blocks.f_50730_.m_49966_();
														BlockState _bso = world.m_8055_(_bp);
														for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
															Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
															if (_property != null && _bs.m_61143_(_property) != null)
																try {
																	_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
																} catch (Exception e) {
																}
														}
														world.m_7731_(_bp, _bs, 3);
													}
													// Half of the second-kind replacements also place a
													// block one higher, but only where that spot is
													// plain air, which has no properties to copy.
													if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2)
															&& (world.m_8055_(BlockPos.m_274561_(x + xi, y + i + 1, z + zi))).m_60734_() == Blocks.f_50016_) {
														{
															BlockPos _bp = BlockPos.m_274561_(x + xi, y + i + 1, z + zi);
															BlockState _bs = Blocks.f_50083_.m_49966_();
															BlockState _bso = world.m_8055_(_bp);
															for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
																Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
																if (_property != null && _bs.m_61143_(_property) != null)
																	try {
																		_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
																	} catch (Exception e) {
																	}
															}
															world.m_7731_(_bp, _bs, 3);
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
			{
				// The hit entity's DamageValue becomes its InnateDamageBoost plus 16. Without the
				// capability nothing is stored, and the formula below reads a fresh
				// PlayerVariables' defaults instead.
				double _setval = ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 16);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This pass finds entities within 6 blocks on each axis of the projectile, nearest
				// first. Only the hit entity is filtered out, so the projectile and the shooter
				// are damaged too if they are in range.
				Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity) {
						// Damage = DamageValue / (1 + armor / (5 + DamageValue / 4)). With
						// DamageValue 20 and armor 5 that is 20 / (1 + 5/10), about 13.3; armor 10
						// gives 10.
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
								.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
								(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
										/ (1 + ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
												/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4)))));
						// Each target is set burning for 15 seconds whether or not the hurt call
						// succeeded.
						entityiterator.m_20254_(15);
					}
				}
			}
			{
				// The centre is 18 blocks above the projectile, so this box covers y+12 to y+24
				// and does not overlap the first one's y−6 to y+6.
				Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 18), immediatesourceentity.m_20189_());
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity) {
						// With InnateDamageBoost 0 the DamageValue is 16, so the divisor is 1 +
						// armor/9: armor 0 takes 16, and armor 9 takes 8.
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
								.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
								(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
										/ (1 + ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
												/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4)))));
						entityiterator.m_20254_(15);
					}
				}
			}
			{
				Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), (immediatesourceentity.m_20186_() + 16), immediatesourceentity.m_20189_());
				// Living entities within 40 blocks on each axis of a point 16 above the projectile
				// get SHAKE, including the hit entity. The effect lasts 15 ticks at amplifier 1
				// and is neither ambient nor visible.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), 15, 1, false, false));
				}
			}
			// The projectile is discarded only off the client, after all its effects have run.
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
