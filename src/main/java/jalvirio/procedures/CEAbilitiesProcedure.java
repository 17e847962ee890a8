/*
 * Runs the ability whose number is in the entity's AbilityToCast variable: 14 handles a simple
 * domain attempt, 15 starts a chant, 16 performs a black flash on entities near the point looked
 * at, and 18 toggles Flow. Each branch reads and writes the synced PlayerVariables capability,
 * sets cooldowns through AbilityCooldownSetProcedure, flips state through ToggleAbilityProcedure
 * and plays a sound at (x, y, z). The branches are separate if statements checked in that order,
 * and each one re-reads AbilityToCast. Writes go through ifPresent plus syncPlayerVariables, so
 * they are skipped without the capability, while reads then fall back to a fresh PlayerVariables.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.entity.VFXBlackFlashEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CEAbilitiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Ability 14. The outcome depends on entity.m_6144_() and on SimpleDomainTry; both
		// sub-branches end by playing jalvirio:infinitystart at volume 0.2 and pitch 1.2.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 14)) {
			if (entity.m_6144_()) {
				// With m_6144_ true and an attempt already pending, the attempt is cancelled:
				// SimpleDomainTry and SimpleDomain are cleared, a cooldown of 5 is set, ability 14
				// is toggled, and the stored domain entity is removed.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SimpleDomainTry) {
					{
						boolean _setval = false;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SimpleDomainTry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SimpleDomain = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					AbilityCooldownSetProcedure.execute(entity, 5);
					ToggleAbilityProcedure.execute(entity, 14);
					// The anonymous getEntity looks up a UUID string in the server level and
					// yields null when the world is not a ServerLevel or the string fails to
					// parse, so this guard keeps the calls below off null.
					if (!(new Object() {
						public Entity getEntity(String uuid) {
							Entity _uuidentity = null;
							if (world instanceof ServerLevel _server) {
								try {
									_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (IllegalArgumentException e) {
									// malformed UUID: no entity
								}
							}
							return _uuidentity;
						}
					}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")) == null)) {
						// The same lookup runs again on the string stored under SimpleDoimainUUID;
						// removal happens only when the found entity's level returns false from
						// m_5776_().
						if (!(new Object() {
							public Entity getEntity(String uuid) {
								Entity _uuidentity = null;
								if (world instanceof ServerLevel _server) {
									try {
										_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (IllegalArgumentException e) {
										// malformed UUID: no entity
									}
								}
								return _uuidentity;
							}
						}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")).m_9236_().m_5776_())) {
							{
								Entity _ent = new Object() {
									public Entity getEntity(String uuid) {
										Entity _uuidentity = null;
										if (world instanceof ServerLevel _server) {
											try {
												_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
											} catch (IllegalArgumentException e) {
												// malformed UUID: no entity
											}
										}
										return _uuidentity;
									}
								}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID"));
								// m_146870_ is called on the result of a third lookup, which the
								// two checks above have already tested.
								_ent.m_146870_();
							}
						}
					}
				} else {
					// With m_6144_ true and no pending attempt, ability 14 is toggled and
					// SimpleDomainTry is raised, so the next call with m_6144_ true takes the
					// cancel path above.
					ToggleAbilityProcedure.execute(entity, 14);
					{
						boolean _setval = true;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SimpleDomainTry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The outer test requires world.m_5776_() to be false, so within it only the
				// m_5594_ branch can run.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, (float) 0.2, (float) 1.2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, (float) 0.2, (float) 1.2, false);
					}
				}
			} else {
				// Without m_6144_, a pending attempt is cancelled with the same effects as above
				// but in a different call order; with no pending attempt, only the sound below
				// plays.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SimpleDomainTry) {
					{
						boolean _setval = false;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SimpleDomainTry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					ToggleAbilityProcedure.execute(entity, 14);
					AbilityCooldownSetProcedure.execute(entity, 5);
					{
						boolean _setval = false;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SimpleDomain = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (!(new Object() {
						public Entity getEntity(String uuid) {
							Entity _uuidentity = null;
							if (world instanceof ServerLevel _server) {
								try {
									_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
								} catch (IllegalArgumentException e) {
									// malformed UUID: no entity
								}
							}
							return _uuidentity;
						}
					}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")) == null)) {
						if (!(new Object() {
							public Entity getEntity(String uuid) {
								Entity _uuidentity = null;
								if (world instanceof ServerLevel _server) {
									try {
										_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
									} catch (IllegalArgumentException e) {
										// malformed UUID: no entity
									}
								}
								return _uuidentity;
							}
						}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")).m_9236_().m_5776_())) {
							{
								Entity _ent = new Object() {
									public Entity getEntity(String uuid) {
										Entity _uuidentity = null;
										if (world instanceof ServerLevel _server) {
											try {
												_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
											} catch (IllegalArgumentException e) {
												// malformed UUID: no entity
											}
										}
										return _uuidentity;
									}
								}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID"));
								_ent.m_146870_();
							}
						}
					}
				}
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, (float) 0.2, (float) 1.2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, (float) 0.2, (float) 1.2, false);
					}
				}
			}
		}
		// Ability 15 needs a Focus of at least 1 but does not spend any Focus here.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 15)) {
			if (1 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus) {
				{
					// ChantTickDown starts at 30, and ChantNum gets a random value from
					// Mth.m_216271_ with bounds 1 and 6, before a cooldown of 3 is set and Chant
					// is switched on.
					double _setval = 30;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantTickDown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = Mth.m_216271_(RandomSource.m_216327_(), 1, 6);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				AbilityCooldownSetProcedure.execute(entity, 3);
				{
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Chant = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Unlike ability 14, this sound (block.amethyst_block.place, volume 1, pitch 0.4)
				// goes through m_5594_ or m_7785_, depending on the level's m_5776_().
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.PLAYERS, 1, (float) 0.4);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.place")), SoundSource.PLAYERS, 1, (float) 0.4, false);
					}
				}
			}
		}
		// Ability 16 also needs a Focus of at least 1 and spends exactly one.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 16)) {
			if (1 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus) {
				AbilityCooldownSetProcedure.execute(entity, 3);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:blackflash")), SoundSource.PLAYERS, (float) 0.6, 2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:blackflash")), SoundSource.PLAYERS, (float) 0.6, 2, false);
					}
				}
				{
					// Focus is read again here, so the stored value becomes the current one minus
					// 1; for example, 3 becomes 2.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// BLACK_FLASH is applied for 200 ticks at amplifier 1 with both trailing flags
				// false, and only to a LivingEntity whose level returns false from m_5776_().
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.BLACK_FLASH.get(), 200, 1, false, false));
				// The centre is the m_82425_ position of a clip from entity.m_20299_(1f) to that
				// point plus m_20252_(1f) scaled by 3, using block outlines and ignoring fluids.
				// The same clip is computed three times, once for each coordinate.
				Vec3 _center = new Vec3(((entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(3)), ClipContext.Block.OUTLINE,
						ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_()),
						((entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(3)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)))
								.m_82425_().m_123342_()),
						((entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(3)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)))
								.m_82425_().m_123343_()));
				// The predicate accepts every entity in the zero-size box at the centre grown with
				// m_82400_(2), and the list is ordered by m_20238_ against the centre.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The caster and any VFXBlackFlashEntity are skipped, so no visual is spawned
					// on the caster or on another black flash visual.
					if (entityiterator != entity && !(entityiterator instanceof VFXBlackFlashEntity)) {
						if (world instanceof ServerLevel _level) {
							// One VFX_BLACK_FLASH entity is created per target at the target's
							// block position; this needs a ServerLevel and a non-null result.
							Entity entityToSpawn = JalvirioModEntities.VFX_BLACK_FLASH.get().m_262451_(_level, null, null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
									MobSpawnType.MOB_SUMMONED, false, false);
							if (entityToSpawn != null) {
								// The visual gets m_146922_ set to a random value times 360F,
								// copies the caster's BlackFlashID number and stores the target's
								// m_20149_() string under BlackFlashUUID, and is then added with
								// m_7967_.
								entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
								entityToSpawn.getPersistentData().m_128347_("BlackFlashID", entity.getPersistentData().m_128459_("BlackFlashID"));
								entityToSpawn.getPersistentData().m_128359_("BlackFlashUUID", entityiterator.m_20149_());
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
		}
		// Ability 18 toggles ability 18 first and then flips Flow: turning it off sets a cooldown
		// of 15, and turning it on sets a cooldown of 2.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 18)) {
			ToggleAbilityProcedure.execute(entity, 18);
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
				{
					boolean _setval = false;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Flow = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Here the outer test requires world.m_5776_() to be true, the reverse of ability
				// 14, so only the m_7785_ branch can play block.beacon.deactivate.
				if (world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.PLAYERS, 1, 2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.PLAYERS, 1, 2, false);
					}
				}
				AbilityCooldownSetProcedure.execute(entity, 15);
			} else {
				{
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Flow = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// block.beacon.activate plays under the same condition as the deactivate sound
				// above.
				if (world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.PLAYERS, 1, 2);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.PLAYERS, 1, 2, false);
					}
				}
				AbilityCooldownSetProcedure.execute(entity, 2);
			}
		}
	}
}
