/*
 * Runs one step of a pulling effect centred on (x, y, z) for an entity that stores its owner's
 * UUID under "PlayerUUID". The first call resets the "MaxBlueTurnOff" counter and starts a photon
 * particle effect on the entity. When the world variable WorldDestruction is on, it clears weak
 * blocks in a radius-2 sphere, and it sometimes plays an explosion sound. While the owner can be
 * resolved, nearby entities other than this one and the owner are pulled toward the centre and
 * sometimes damaged, scaled by the owner's InnateDamageBoost, and a counter moves the entity
 * toward removal.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class VFXMaxBlue1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The "check" tag is set true at the end of this block, so the counter reset and the
		// particle command happen once per entity, not on every call.
		if (!entity.getPersistentData().m_128471_("check")) {
			entity.getPersistentData().m_128347_("MaxBlueTurnOff", 0);
			{
				Entity _ent = entity;
				// The command needs a server to dispatch through, so it is skipped on the client
				// side or when the entity has no server.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					// The command runs at permission level 4 with the entity as its source, so
					// "@s" targets this entity and the effect follows it.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"/photon fx photon:maxblue entity @s 0 0 0 0 0 0 0 true true");
				}
			}
			entity.getPersistentData().m_128379_("check", true);
		}
		if (JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
			{
				int _y = 2;
				int _r = 2;
				// With _y = _r = 2 the test below reduces to (xi² + i² + zi²) / 4 ≤ 1, a sphere of
				// radius 2. For example, (2, 0, 0) gives 1.0 and is cleared, (1, 1, 1) gives 0.75
				// and is cleared, but (2, 1, 0) gives 1.25 and is skipped.
				for (int i = -_y; i <= _y; i++) {
					for (int xi = -_r; xi <= _r; xi++) {
						for (int zi = -_r; zi <= _r; zi++) {
							double distanceSq = (double) (xi * xi) / (_r * _r) + (double) (i * i) / (_y * _y) + (double) (zi * zi) / (_r * _r);
							if (distanceSq <= 1.0) {
								// Only blocks whose m_60800_ value is above 0 and at most 2 are
								// cleared. Blocks at 0 or below, or above 2, stay in place.
								if ((2.0F) >= world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi)).m_60800_(world, BlockPos.m_274561_(x + xi, y + i, z + zi))
										&& (0.0F) < world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi)).m_60800_(world, BlockPos.m_274561_(x + xi, y + i, z + zi))) {
									// The roll is 1 to 4, so about one cleared block in four fires
									// level event 2001 with that block's id. It fires before the
									// block is replaced, so the id is still the old block's.
									if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 3) {
										world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + i, z + zi), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + xi, y + i, z + zi))));
									}
									world.m_7731_(BlockPos.m_274561_(x + xi, y + i, z + zi), Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
					}
				}
			}
		}
		// A roll of 1 to 60 that must equal 6 plays the sound on roughly one call in sixty. The
		// two branches use different playback calls, chosen by the level's m_5776_ result.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 60) == 6) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.8F,
							0.8F);
				} else {
					_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.8F, 0.8F, false);
				}
			}
		}
		if (new Object() {
			// Resolves the "PlayerUUID" string to an entity. It returns null outside a
			// ServerLevel, when the string does not parse as a UUID (the exception is swallowed),
			// or when no entity has that UUID. The same lookup is repeated inline at each use
			// below.
			Entity getEntity(String uuid) {
				Entity uuidEntity = null;
				if (world instanceof ServerLevel) {
					ServerLevel server = ((ServerLevel) world);
					try {
						Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						if (entityWithUUID != null) {
							uuidEntity = entityWithUUID;
						}
					} catch (IllegalArgumentException illegalArgumentException) {

					}
				}
				return uuidEntity;
			}
		}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID")) != null) {
			// 3D AABB center
			Vec3 center = new Vec3(x, y, z);
			// Entity search
			List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(3.0), e -> true).stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
					.toList();
			// Skips the effect entity itself and its owner, so neither is pulled or hurt by its
			// own effect.
			for (Entity entityiterator : foundEntities) {
				if (entityiterator != entity) {
					if (entityiterator != new Object() {
						Entity getEntity(String uuid) {
							Entity uuidEntity = null;
							if (world instanceof ServerLevel) {
								ServerLevel server = ((ServerLevel) world);
								try {
									Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
									if (entityWithUUID != null) {
										uuidEntity = entityWithUUID;
									}
								} catch (IllegalArgumentException illegalArgumentException) {

								}
							}
							return uuidEntity;
						}
					}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID"))) {
						{
							Entity _ent = entityiterator;
							// The new velocity is one fifth of the offset to the centre. A target
							// 3 blocks east of it gets an x velocity of -0.6, which moves it back
							// toward the centre.
							_ent.m_20256_(new Vec3((x - entityiterator.m_20185_()) / 5, (y - entityiterator.m_20186_()) / 5, (z - entityiterator.m_20189_()) / 5));
						}
						// Damage is dealt on a 1-in-9 roll, attributed to the owner, with the
						// "jalvirio:normal_damage" type. The amount is boost / (1 + v / (5 + boost
						// / 5)), where v is the target's m_21230_ value (0 for a non-living
						// target). With boost 10 and v 10 this is 10 / (1 + 10/7), about 4.12. A
						// boost of 0 deals 0 damage.
						if (Mth.m_216271_(RandomSource.m_216327_(), 1, 9) == 3) {
							entityiterator.m_6469_(new DamageSource(
									world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))),
									new Object() {
										Entity getEntity(String uuid) {
											Entity uuidEntity = null;
											if (world instanceof ServerLevel) {
												ServerLevel server = ((ServerLevel) world);
												try {
													Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
													if (entityWithUUID != null) {
														uuidEntity = entityWithUUID;
													}
												} catch (IllegalArgumentException illegalArgumentException) {

												}
											}
											return uuidEntity;
										}
									}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID"))),
									(float) ((((new Object() {
										Entity getEntity(String uuid) {
											Entity uuidEntity = null;
											if (world instanceof ServerLevel) {
												ServerLevel server = ((ServerLevel) world);
												try {
													Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
													if (entityWithUUID != null) {
														uuidEntity = entityWithUUID;
													}
												} catch (IllegalArgumentException illegalArgumentException) {

												}
											}
											return uuidEntity;
										}
									}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID")).getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + (0D)) / (1.0 + (double) ((entityiterator instanceof LivingEntity _livEnt2 ? _livEnt2.m_21230_()
													: 0) / (5.0 + (((new Object() {
														Entity getEntity(String uuid) {
															Entity uuidEntity = null;
															if (world instanceof ServerLevel) {
																ServerLevel server = ((ServerLevel) world);
																try {
																	Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
																	if (entityWithUUID != null) {
																		uuidEntity = entityWithUUID;
																	}
																} catch (IllegalArgumentException illegalArgumentException) {

																}
															}
															return uuidEntity;
														}
													}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID")).getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + (0D)) / 5.0)))))));
						}
					}
				}
			}
		}
		if (new Object() {
			Entity getEntity(String uuid) {
				Entity uuidEntity = null;
				if (world instanceof ServerLevel) {
					ServerLevel server = ((ServerLevel) world);
					try {
						Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						if (entityWithUUID != null) {
							uuidEntity = entityWithUUID;
						}
					} catch (IllegalArgumentException illegalArgumentException) {

					}
				}
				return uuidEntity;
			}
		}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID")) != null) {
			if (new Object() {
				Entity getEntity(String uuid) {
					Entity uuidEntity = null;
					if (world instanceof ServerLevel) {
						ServerLevel server = ((ServerLevel) world);
						try {
							Entity entityWithUUID = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
							if (entityWithUUID != null) {
								uuidEntity = entityWithUUID;
							}
						} catch (IllegalArgumentException illegalArgumentException) {

						}
					}
					return uuidEntity;
				}
			}.getEntity(entity.getPersistentData().m_128461_("PlayerUUID")).getPersistentData().m_128471_("MaxBlueTurnOff")) {
				// The counter only advances while the owner's "MaxBlueTurnOff" flag is true. It is
				// never reset here, so counts from separate periods with the flag on add up.
				entity.getPersistentData().m_128347_("MaxBlueTurnOff", (entity.getPersistentData().m_128459_("MaxBlueTurnOff") + 1));
				// At 170 counted calls the entity is removed, but only on the non-client side.
				if (entity.getPersistentData().m_128459_("MaxBlueTurnOff") >= 170) {
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
			}
		}
	}
}
