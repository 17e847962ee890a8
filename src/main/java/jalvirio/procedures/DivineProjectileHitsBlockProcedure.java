/*
 * Reacts to a projectile hitting a block with sound, a visual-effect entity, an explosion,
 * optional terrain rewriting in a sphere, two damage passes on nearby entities and a shake effect
 * over a wide area. The steps run in fixed order inside execute. DamageValue is written to
 * entity's player-variables capability before the damage passes read it back.
 * immediatesourceentity is removed last because every earlier step reads its position.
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

public class DivineProjectileHitsBlockProcedure {
	/**
	 * The sound and the sphere are centred on x, y, z, while the effect entity, explosion and
	 * damage boxes use immediatesourceentity's position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		// Both entities are read later, so a null one ends the call before any effect happens.
		if (entity == null || immediatesourceentity == null)
			return;
		if (world instanceof Level _level) {
			// When m_5776_ is false the sound goes through m_5594_ at the block position.
			// Otherwise m_7785_ plays it at the exact coordinates.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 2, 0.7f, false);
			}
		}
		if (world instanceof ServerLevel _level) {
			// The effect entity is placed at the block position holding the projectile, and a null
			// result from the spawn call is tolerated.
			Entity entityToSpawn = JalvirioModEntities.VFX_DIVINE_FLAME_HIT_1.get().m_262496_(_level, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED);
			if (entityToSpawn != null) {
				entityToSpawn.m_20334_(0, 0, 0);
			}
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// The explosion has power 4 and is attributed to entity through the
				// jalvirio:normal_damage type. It is only created when m_5776_ is false.
				_level.m_254877_(entity,
						new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity), null, immediatesourceentity.m_20185_(),
						immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), (float) 4, true, Level.ExplosionInteraction.BLOCK);
			}
		}
		// Terrain rewriting only runs while the world-wide WorldDestruction map variable is true.
		if ((JalvirioModVariables.MapVariables.get(world).WorldDestruction) == true) {
			// Randomly replace blocks inside a sphere of radius 11 around the impact point
			int _radius = 11;
			int _yIterations = _radius;
			for (int _yi = -_yIterations; _yi <= _yIterations; _yi++) {
				for (int _xi = -_radius; _xi <= _radius; _xi++) {
					for (int _zi = -_radius; _zi <= _radius; _zi++) {
						{
							// Both axes use 11 as their divisor, so this reduces to xi²+yi²+zi² ≤
							// 121. For example (11,0,0) gives exactly 1 and is kept, while (8,8,0)
							// gives 128/121 and is skipped.
							double dis_x = (double) (_xi * _xi) / (_radius * _radius) + (double) (_yi * _yi) / (11 * 11) + (double) (_zi * _zi) / (_radius * _radius);
							if (dis_x <= 1) {
								// Each cell inside the sphere is only considered when the draw
								// from 1 to 4 is 1.
								if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 4)) == 1) {
									// Cells holding DOMAIN_EXPANSION_AIR or f_50016_ are never
									// replaced.
									if (!(world.m_8055_(BlockPos.m_274561_(x + _xi, y + _yi, z + _zi)).m_60734_() == JalvirioModBlocks.DOMAIN_EXPANSION_AIR.get()
											|| world.m_8055_(BlockPos.m_274561_(x + _xi, y + _yi, z + _zi)).m_60734_() == Blocks.f_50016_)) {
										// Event 2001 is raised with the old block's state id
										// before that block is overwritten.
										world.m_46796_(2001, BlockPos.m_274561_(x + _xi, y + _yi, z + _zi),
												Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + _xi, y + _yi, z + _zi))));
										// Only blocks whose m_60800_ value lies above 0 and at
										// most 2 are replaced. Cells that fail this test still
										// received the event above.
										if (2 >= world.m_8055_(BlockPos.m_274561_(x + _xi, y + _yi, z + _zi)).m_60800_(world, BlockPos.m_274561_(x + _xi, y + _yi, z + _zi))
												&& 0 < world.m_8055_(BlockPos.m_274561_(x + _xi, y + _yi, z + _zi)).m_60800_(world, BlockPos.m_274561_(x + _xi, y + _yi, z + _zi))) {
											// A second draw from 1 to 2 picks between f_50450_ and
											// f_50730_ as the replacement.
											if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2)) {
												{
													BlockPos _pos = BlockPos.m_274561_(x + _xi, y + _yi, z + _zi);
													BlockState _bs = Blocks.f_50450_.m_49966_();
													BlockState _bso = world.m_8055_(_pos);
													// Carry over matching properties from the old block state
													for (Map.Entry<Property<?>, Comparable<?>> _entry : _bso.m_61148_().entrySet()) {
														// Each old property is matched by name on the new
														// block's definition. A value the new block rejects
														// throws, and the catch leaves that property at its
														// default.
														Property _property = _bs.m_60734_().m_49965_().m_61081_(_entry.getKey().m_61708_());
														if (_property != null && _bs.m_61143_(_property) != null)
															try {
																_bs = _bs.m_61124_(_property, (Comparable) _entry.getValue());
															} catch (Exception e) {
															}
													}
													world.m_7731_(_pos, _bs, 3);
												}
											} else {
												{
													BlockPos _pos = BlockPos.m_274561_(x + _xi, y + _yi, z + _zi);
													BlockState _bs = Blocks.f_50730_.m_49966_();
													BlockState _bso = world.m_8055_(_pos);
													for (Map.Entry<Property<?>, Comparable<?>> _entry : _bso.m_61148_().entrySet()) {
														Property _property = _bs.m_60734_().m_49965_().m_61081_(_entry.getKey().m_61708_());
														if (_property != null && _bs.m_61143_(_property) != null)
															try {
																_bs = _bs.m_61124_(_property, (Comparable) _entry.getValue());
															} catch (Exception e) {
															}
													}
													world.m_7731_(_pos, _bs, 3);
												}
												// Because _yi is the outer loop and counts upward,
												// an f_50083_ placed on the layer above can itself
												// be visited and replaced later if that layer is
												// inside the sphere.
												if ((1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2))
														&& (world.m_8055_(BlockPos.m_274561_(x + _xi, y + (_yi + 1), z + _zi)).m_60734_() == Blocks.f_50016_)) {
													{
														BlockPos _pos = BlockPos.m_274561_(x + _xi, y + (_yi + 1), z + _zi);
														BlockState _bs = Blocks.f_50083_.m_49966_();
														BlockState _bso = world.m_8055_(_pos);
														for (Map.Entry<Property<?>, Comparable<?>> _entry : _bso.m_61148_().entrySet()) {
															Property _property = _bs.m_60734_().m_49965_().m_61081_(_entry.getKey().m_61708_());
															if (_property != null && _bs.m_61143_(_property) != null)
																try {
																	_bs = _bs.m_61124_(_property, (Comparable) _entry.getValue());
																} catch (Exception e) {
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
		{
			// Capability defaults only cover the read. If entity has no capability, ifPresent does
			// nothing and DamageValue is left unchanged.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 16;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DamageValue = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_());
			// The box is grown by 6 around the projectile, so it spans y-6 to y+6. The shooter is
			// skipped.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().sorted(Comparator
					.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity) {
					// Damage is DamageValue / (1 + m_21230_ / (5 + DamageValue / 4)). With
					// DamageValue 16 and m_21230_ 6, that is 16 / (1 + 6/9), about 9.6. Entities
					// that are not LivingEntity take the full DamageValue. Targets are hit nearest
					// first.
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					entityiterator.m_20254_(15);
				}
			}
		}
		{
			// This box is centred 18 blocks higher and spans y+12 to y+24, so it does not overlap
			// the first box. An entity that stays put is hit by at most one pass.
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 18, immediatesourceentity.m_20189_());
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().sorted(Comparator
					.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity) {
					// This uses the same damage formula as the first pass, again armour-scaled
					// through m_21230_ for living targets.
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					entityiterator.m_20254_(15);
				}
			}
		}
		{
			// This box is grown by 40 around a point 16 above the projectile and reaches past both
			// damage boxes. It gives SHAKE for 15 ticks at amplifier 1, with the two flags false.
			final Vec3 _center = new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_() + 16, immediatesourceentity.m_20189_());
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(40), e -> true).stream().sorted(Comparator
					.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Unlike the damage passes, the shooter is not excluded here. Only entities whose
				// own level reports m_5776_ as false get the effect.
				if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), 15, 1, false, false));
			}
		}
		// Removal happens only where m_5776_ is false, after all position reads are done.
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
