/*
 * Runs whichever ability the caster's player-variables capability picks in AbilityToCast,
 * comparing it with 1, 2, 3, 5 and 6 in separate if blocks that each re-read the capability, so
 * any other value does nothing. Costs, toggles and mastery XP all live in that capability. Reads
 * fall back to a fresh PlayerVariables when it is absent, while writes go through ifPresent and
 * are skipped then, each followed by syncPlayerVariables. Delayed steps are queued with
 * JalvirioMod.queueServerWork and capture the original world, x, y, z and entity, so later spawns
 * and sounds use the position handed to execute, not where the caster has moved. Cooldowns and
 * on/off bookkeeping go to AbilityCooldownSetProcedure and ToggleAbilityProcedure, and the domain
 * sequence hands off to UnlimitedVoidActivateProcedure and spawned domain, clash and void
 * entities.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.entity.DomainClashEntityEntity;
import jalvirio.entity.DomainEntityEntity;
import jalvirio.entity.RedMaxProjectileEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no fields, so nothing carries over between calls; whatever a later call or a queued task
 * needs is kept in the capability or in spawned entities' persistent data.
 */
public class LimitLessAbilitesProcedure {
    /**
     * Expects world and x, y, z to describe where the caster stands; entity is the caster, and a
     * null entity returns at once before any capability is read.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        double loop = 0;
        String oldblock = "";
        // Ability 1: with MaximumOutput off it fires LapseBlueProcedure for a cost of Output / 2 +
        // 10; with MaximumOutput on it only writes MaxBlueTurnOff and spends nothing.
        if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) == 1) {
            if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput) {
                // The test requires energy left over after paying, not merely enough: with Output
                // 40 the cost is 40 / 2 + 10 = 30, so 31 energy passes (31 - 30 = 1) while exactly
                // 30 fails and nothing happens at all.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10) >= 1) {
                    // The effect runs before the XP and energy writes below, so LapseBlueProcedure
                    // still sees the energy value from before payment.
                    LapseBlueProcedure.execute(world, x, y, z, entity);
                    {
                        // Mastery XP grows by a random amount from Mth.m_216271_ with bounds 1 and
                        // 2, computed from a read and written back only when the capability is
                        // present.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp + Mth.m_216271_(RandomSource.m_216327_(), 1, 2);
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.InnateMasteryXp = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    {
                        // The cost is recomputed from Output rather than reused from the gate
                        // above, so both expressions have to stay identical or the amount checked
                        // and the amount charged will differ.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10);
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.CursedEnegry = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
            } else {
                {
                    // This path charges no energy, sets no cooldown and does not call
                    // LapseBlueProcedure; it only stores false in MaxBlueTurnOff.
                    boolean _setval = false;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.MaxBlueTurnOff = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
        }
        // Ability 2 toggles InfinityToggled. When entity.m_6144_() is true the toggle goes either
        // way; when it is false the call can only switch Infinity off, and if it was already off
        // only the sound plays.
        if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) == 2) {
            if (entity.m_6144_()) {
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InfinityToggled) {
                    // Switching off sets a cooldown of 15 before clearing the flag; switching on
                    // sets no cooldown at all.
                    AbilityCooldownSetProcedure.execute(entity, 15);
                    {
                        boolean _setval = false;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.InfinityToggled = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    // ToggleAbilityProcedure receives ability id 2 on both branches; here it runs
                    // after the flag is cleared, while in the switch-on branch it runs before the
                    // flag is set.
                    ToggleAbilityProcedure.execute(entity, 2);
                } else {
                    ToggleAbilityProcedure.execute(entity, 2);
                    {
                        boolean _setval = true;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.InfinityToggled = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // The infinitystart sound plays on this whole branch whether Infinity went on or
                // off, under SoundSource.NEUTRAL with 0.5f and 1.
                if (!world.m_5776_() && world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.NEUTRAL, 0.5f, 1);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.NEUTRAL, 0.5f, 1, false);
                    }
                }
            } else {
                // In this branch the order differs from the one above: the flag is cleared first,
                // then the cooldown of 15, then the toggle procedure.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InfinityToggled) {
                    {
                        boolean _setval = false;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.InfinityToggled = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    AbilityCooldownSetProcedure.execute(entity, 15);
                    ToggleAbilityProcedure.execute(entity, 2);
                }
                // Same infinitystart sound as above but under SoundSource.PLAYERS, and it plays
                // even when Infinity was already off and nothing changed.
                if (!world.m_5776_() && world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, 0.5f, 1);
                    } else {
                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinitystart")), SoundSource.PLAYERS, 0.5f, 1, false);
                    }
                }
            }
        }
        // Ability 3 needs MaximumOutput on and at least 250 energy; exactly 250 is enough here,
        // unlike the leftover rule of ability 1. With MaximumOutput off this ability does nothing.
        if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) == 3) {
            if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput) {
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= 250) {
                    // The cooldown of 40 and the m_21011_ call on the main hand happen at once;
                    // payment, XP, SHAKE and the projectile wait for the queued task.
                    AbilityCooldownSetProcedure.execute(entity, 40);
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_21011_(InteractionHand.MAIN_HAND, true);
                    // Queued with a delay of 2. The 250 is taken from the energy read when the
                    // task runs, not from the value checked above, so anything spent in between is
                    // not checked again: 260 checked, then 100 spent elsewhere, leaves 160 - 250 =
                    // -90.
                    JalvirioMod.queueServerWork(2, () -> {
                        {
                            // XP gain for this ability uses bounds 1 and 14 in the same
                            // Mth.m_216271_ call that ability 1 uses with 1 and 2.
                            double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp + Mth.m_216271_(RandomSource.m_216327_(), 1, 14);
                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.InnateMasteryXp = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                        {
                            double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 250;
                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.CursedEnegry = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                        // SHAKE with 20 and amplifier 1 goes to the caster itself when it is a
                        // LivingEntity and its own level's m_5776_() is false.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), 20, 1, false, false));
                        {
                            Entity _shootFrom = entity;
                            Level projectileLevel = _shootFrom.m_9236_();
                            if (!projectileLevel.m_5776_()) {
                                // The anonymous helper's getArrow builds a RedMaxProjectileEntity,
                                // sets the shooter and applies the damage, knockback and piercing
                                // values it is given; the call passes 1, 1 and byte 99.
                                Projectile _entityToSpawn = new Object() {
                                    public Projectile getArrow(Level level, Entity shooter, float damage, int knockback, byte piercing) {
                                        AbstractArrow entityToSpawn = new RedMaxProjectileEntity(JalvirioModEntities.RED_MAX_PROJECTILE.get(), level);
                                        entityToSpawn.m_5602_(shooter);
                                        entityToSpawn.m_36781_(damage);
                                        entityToSpawn.m_36735_(knockback);
                                        entityToSpawn.m_20225_(true);
                                        entityToSpawn.m_36767_(piercing);
                                        return entityToSpawn;
                                    }
                                }.getArrow(projectileLevel, entity, 1, 1, (byte) 99);
                                // The projectile starts at the shooter's x and z, with y from
                                // m_20188_ lowered by 0.1, and is launched along the three
                                // components of the shooter's m_20154_ vector with 2 and 0f.
                                _entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
                                _entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2, 0f);
                                // Spawning happens only when projectileLevel.m_5776_() is false;
                                // otherwise no projectile appears, yet the sounds below still run.
                                projectileLevel.m_7967_(_entityToSpawn);
                            }
                        }

                        // Three sounds stack at the original call position rather than the
                        // shooter's current one: the vanilla explosion, the vanilla warden impact
                        // and the mod's maxredsound, each with its own pair of float values.
                        if (!world.m_5776_()) {
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.3f, 1.3f);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.3f, 1.3f, false);
                                }
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.attack_impact")), SoundSource.PLAYERS, 0.7f, 1);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.attack_impact")), SoundSource.PLAYERS, 0.7f, 1, false);
                                }
                            }
                            if (world instanceof Level _level) {
                                if (!_level.m_5776_()) {
                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:maxredsound")), SoundSource.PLAYERS, 1, 1);
                                } else {
                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:maxredsound")), SoundSource.PLAYERS, 1, 1, false);
                                }
                            }
                        }
                    });
                }
            }
        }
        // Ability 5 flips MaximumOutput, the flag that gates abilities 1 and 3 above. Switching
        // off sets a cooldown of 50; switching on sets none.
        if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) == 5) {
            if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput) {
                {
                    boolean _setval = false;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.MaximumOutput = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                AbilityCooldownSetProcedure.execute(entity, 50);
                // As with ability 2, the toggle procedure runs after the flag is cleared when
                // switching off and before it is set when switching on.
                ToggleAbilityProcedure.execute(entity, 5);
            } else {
                ToggleAbilityProcedure.execute(entity, 5);
                {
                    boolean _setval = true;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.MaximumOutput = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                if (world.m_5776_()) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.power_select")), SoundSource.PLAYERS, 1, 2f);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.power_select")), SoundSource.PLAYERS, 1, 2f, false);
                        }
                    }
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.PLAYERS, 1, 2f);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.PLAYERS, 1, 2f, false);
                        }
                    }
                    // SHAKE here uses 2 with amplifier 1, much shorter than the 20 that ability 3
                    // applies.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), 2, 1, false, false));
                }
            }
        }
        // Ability 6 opens a domain. It needs at least 1000 energy (exactly 1000 leaves 0), then
        // either refuses because another domain entity is near or starts a timed sequence ending
        // in a domain and an unlimited void, or in a clash.
        if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) == 6) {
            if (1000 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
                {
                    // Energy is deducted before the nearby-domain test below, so a refused
                    // activation still spends the full 1000.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 1000;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.CursedEnegry = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Any DomainEntityEntity inside the area built from the call position with 80, 80,
                // 80 blocks activation; the refusal is only a message sent to a Player caster,
                // with true as the second argument.
                if (!world.m_6443_(DomainEntityEntity.class, AABB.m_165882_(new Vec3(x, y, z), 80, 80, 80), e -> true).isEmpty()) {
                    if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
                        _player.m_5661_(Component.m_237113_("Too close to a domain to activate!"), true);
                } else {
                    {
                        Entity _ent = entity;
                        // The photon effect is started by running a command as the caster, through
                        // a CommandSourceStack with permission level 4 that carries the caster's
                        // position, name and display component; it runs only when the caster's
                        // level check passes and m_20194_() is non-null.
                        if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
                            _ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), ("/photon fx photon:domainexpansionstart entity @s 0 0 0 0 0 0 0 true true"));
                        }
                    }
                    // Starts the gojodomain keyframe animation on the jalvirio player_animation
                    // layer for an AbstractClientPlayer when world.m_5776_() is true; a missing
                    // layer is skipped.
                    if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "gojodomain"))));
                        }
                    }
                    // When world is a ServerLevel and the caster a Player, every connection that
                    // passes the two checks gets a JalvirioModAnimationMessage naming gojodomain
                    // with the caster's m_19879_ id, so other players see the same animation.
                    if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel) {
                        List<Connection> connections = ((ServerLevel) world).m_7654_().m_129919_().m_184193_();
                        // The connection list is held under its own lock for the whole loop, and
                        // skipped connections are left untouched rather than removed.
                        synchronized (connections) {
                            for (Iterator<Connection> iterator = connections.iterator(); iterator.hasNext();) {
                                Connection activeConnection = iterator.next();
                                if (activeConnection.m_129537_())
                                    continue;
                                if (activeConnection.m_129536_()) {
                                    JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_(("gojodomain")),
                                                    entity.m_19879_(), true), activeConnection,
                                            NetworkDirection.PLAY_TO_CLIENT);
                                }
                            }
                        }
                    }
                    {
                        // DomainExpansionBool marks the caster as mid-expansion; the clash scan in
                        // other calls of this method looks for it, and here it is cleared only
                        // when a domain entity is actually spawned later.
                        boolean _setval = true;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.DomainExpansionBool = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    // The cooldown of 99 applies whether the domain later opens, the caster wins a
                    // clash or the caster loses one.
                    AbilityCooldownSetProcedure.execute(entity, 99);
                    Vec3 _center = new Vec3(x, y, z);
                    // Every entity in the area built with 20 around the call point gets
                    // MOVEMENT_STUN with 130 and amplifier 99; nothing filters out the caster, so
                    // it is stunned as well. The nearest-first order has no effect on the result.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), 130, 99, false, false));
                    }
                    // Start sound plays at once; the matching mid and end sounds are queued
                    // further down with their own delays.
                    if (!world.m_5776_() && world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojosdomaintart")), SoundSource.PLAYERS, 1, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojosdomaintart")), SoundSource.PLAYERS, 1, 1, false);
                        }
                    }
                    // A nearby entity with an active domain starts a clash midway between both
                    Vec3 _center1 = new Vec3(x, y, z);
                    // Each candidate re-runs the query for DomainClashEntityEntity over the 60
                    // area, so a clash entity already present there stops another from being
                    // spawned, even though the partner scan itself reaches only 30.
                    List<Entity> _entfound1 = world.m_6443_(Entity.class, new AABB(_center1, _center1).m_82400_(30), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center1))).toList();
                    for (Entity entityiterator : _entfound1) {
                        if ((entityiterator != entity)
                                && ((entityiterator.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainExpansionBool) && world.m_6443_(DomainClashEntityEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty()) {
                            if (world instanceof ServerLevel _level) {
                                // The clash entity sits at the midpoint of the two entities'
                                // coordinates; with the caster at x 0 and the partner at x 10 it
                                // is placed at x 5, and likewise for y and z.
                                Entity entityinstance = JalvirioModEntities.DOMAIN_CLASH_ENTITY.get().m_262451_(_level, null, null, BlockPos.m_274561_((entityiterator.m_20185_() + entity.m_20185_()) / 2, (entityiterator.m_20186_() + entity.m_20186_()) / 2, (entityiterator.m_20189_() + entity.m_20189_()) / 2), MobSpawnType.MOB_SUMMONED, false, false);
                                if (entityinstance != null) {
                                    entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
                                    // Only the caster's m_20149_ string is stored under
                                    // PlayerUUID; the partner found by the scan is not recorded on
                                    // the clash entity.
                                    entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
                                    _level.m_7967_(entityinstance);
                                }
                            }
                        }
                    }
                    // Queued with a delay of 70, this test is made against the 60 area around the
                    // original call position, so it also counts a clash started by some other
                    // caster's call nearby.
                    JalvirioMod.queueServerWork(70, () -> {
                        // Without a clash the domain opens directly; otherwise only the clash winner opens it later
                        if (world.m_6443_(DomainClashEntityEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60, 60, 60), e -> true).isEmpty()) {
                            {
                                // Clearing DomainExpansionBool before the spawn keeps later
                                // casters' clash scans from pairing with this caster once its
                                // domain exists.
                                boolean _setval = false;
                                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                    capability.DomainExpansionBool = _setval;
                                    capability.syncPlayerVariables(entity);
                                });
                            }
                            if (world instanceof ServerLevel _level) {
                                // DOMAIN_ENTITY is spawned at the original call position and
                                // tagged with PlayerUUID; a null result skips only this block, and
                                // the effects and timed steps below still run.
                                Entity entityinstance = JalvirioModEntities.DOMAIN_ENTITY.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
                                if (entityinstance != null) {
                                    entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
                                    entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
                                    _level.m_7967_(entityinstance);
                                }
                            }
                            Vec3 _center2 = new Vec3(x, y, z);
                            // Everything in the 20 area, the caster included, gets
                            // MobEffects.f_216964_ with 60 and amplifier 99.
                            List<Entity> _entfound2 = world.m_6443_(Entity.class, new AABB(_center2, _center2).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center2))).toList();
                            for (Entity entityiterator : _entfound2) {
                                if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 99, false, false));
                            }
                            // The mid sound is queued with 5 and the void step with 10 from inside
                            // this task; the end sound (88) and animation reset (95) are queued
                            // from inside the void step, so they follow it rather than this task.
                            JalvirioMod.queueServerWork(5, () -> {
                                if (world instanceof Level _level) {
                                    if (!_level.m_5776_()) {
                                        _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainmid")), SoundSource.PLAYERS, 1, 1);
                                    } else {
                                        _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainmid")), SoundSource.PLAYERS, 1, 1, false);
                                    }
                                }
                            });
                            // Counting each delay from the call that queues it, the direct path
                            // runs: domain at 70, mid sound at 75, void at 80, end sound at 168
                            // and animation reset at 175 after activation.
                            JalvirioMod.queueServerWork(10, () -> {
                                if (entity instanceof Player _player) {
                                    Level _level = entity.m_9236_();
                                    // UnlimitedVoidActivateProcedure gets the caster's current
                                    // level and the position from the player's
                                    // m_20183_().m_7495_(), not the stored call position, so it
                                    // follows the player if they moved.
                                    UnlimitedVoidActivateProcedure.execute(_level, _player.m_20183_().m_7495_(), _player);
                                }
                                // The item sweep and the void spawn below use the stored call
                                // position, unlike the player-based position passed to the
                                // procedure just above.
                                Vec3 _center3 = new Vec3(x, y, z);
                                List<Entity> _entfound3 = world.m_6443_(Entity.class, new AABB(_center3, _center3).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center3))).toList();
                                for (Entity entityiterator : _entfound3) {
                                    // Only item entities in the 20 area whose stack holds
                                    // Items.f_42404_ are removed with m_146870_; other items and
                                    // entities are left alone.
                                    if ((entityiterator instanceof ItemEntity && (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41720_() == Items.f_42404_)) {
                                        if (!entityiterator.m_9236_().m_5776_())
                                            entityiterator.m_146870_();
                                    }
                                }
                                if (world instanceof ServerLevel _level) {
                                    // UNLIMITED_VOID_ENTITY is spawned at the call position and
                                    // tagged with the same PlayerUUID as the domain entity.
                                    Entity entityinstance = JalvirioModEntities.UNLIMITED_VOID_ENTITY.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
                                    if (entityinstance != null) {
                                        entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
                                        entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
                                        _level.m_7967_(entityinstance);
                                    }
                                }
                                JalvirioMod.queueServerWork(88, () -> {
                                    // End sound at the original call position, queued from inside
                                    // the void step.
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainend")), SoundSource.PLAYERS, 1, 1);
                                        } else {
                                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainend")), SoundSource.PLAYERS, 1, 1, false);
                                        }
                                    }
                                });
                                JalvirioMod.queueServerWork(95, () -> {
                                    // The reset mirrors the start: emptyanimation locally for an
                                    // AbstractClientPlayer when world.m_5776_() is true, then the
                                    // same connection loop from a ServerLevel sends emptyanimation
                                    // so other players stop the gojodomain animation.
                                    if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                                        ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                                        if (animation != null) {
                                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
                                        }
                                    }
                                    if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel) {
                                        List<Connection> connections = ((ServerLevel) world).m_7654_().m_129919_().m_184193_();
                                        synchronized (connections) {
                                            for (Iterator<Connection> iterator = connections.iterator(); iterator.hasNext();) {
                                                Connection activeConnection = iterator.next();
                                                if (activeConnection.m_129537_())
                                                    continue;
                                                if (activeConnection.m_129536_()) {
                                                    JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_(("emptyanimation")),
                                                                    entity.m_19879_(), true), activeConnection,
                                                            NetworkDirection.PLAY_TO_CLIENT);
                                                }
                                            }
                                        }
                                    }
                                });
                            });
                        } else {
                            // Clash path: after another delay of 130 the caster proceeds only if
                            // DomainClashWinner in its own capability equals the string of its
                            // m_5446_() component; this method never writes DomainClashWinner
                            // itself.
                            JalvirioMod.queueServerWork(130, () -> {
                                // A caster whose name does not match does nothing more here, keeps
                                // DomainExpansionBool true and gets neither a domain entity nor a
                                // void.
                                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashWinner.equals(entity.m_5446_().getString())) {
                                    {
                                        // The winner's steps repeat the direct path exactly, with
                                        // the flag cleared, domain spawned, 60 effect applied and
                                        // the same nested 5, 10, 88 and 95 schedule, so a change
                                        // to one copy has to be made to the other too.
                                        boolean _setval = false;
                                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                            capability.DomainExpansionBool = _setval;
                                            capability.syncPlayerVariables(entity);
                                        });
                                    }
                                    if (world instanceof ServerLevel _level) {
                                        Entity entityinstance = JalvirioModEntities.DOMAIN_ENTITY.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
                                        if (entityinstance != null) {
                                            entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
                                            entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
                                            _level.m_7967_(entityinstance);
                                        }
                                    }
                                    Vec3 _center3 = new Vec3(x, y, z);
                                    List<Entity> _entfound3 = world.m_6443_(Entity.class, new AABB(_center3, _center3).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center3))).toList();
                                    for (Entity entityiterator : _entfound3) {
                                        if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 99, false, false));
                                    }
                                    JalvirioMod.queueServerWork(5, () -> {
                                        if (world instanceof Level _level) {
                                            if (!_level.m_5776_()) {
                                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainmid")), SoundSource.PLAYERS, 1, 1);
                                            } else {
                                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainmid")), SoundSource.PLAYERS, 1, 1, false);
                                            }
                                        }
                                    });
                                    // Counting each delay from the call that queues it, the
                                    // winner's void arrives at 70 + 130 + 10 = 210 after
                                    // activation, the end sound at 298 and the animation reset at
                                    // 305.
                                    JalvirioMod.queueServerWork(10, () -> {
                                        if (entity instanceof Player _player) {
                                            Level _level = entity.m_9236_();
                                            // Same player-based position as on the direct path,
                                            // taken when this step runs rather than at activation.
                                            UnlimitedVoidActivateProcedure.execute(_level, _player.m_20183_().m_7495_(), _player);
                                        }
                                        Vec3 _center4 = new Vec3(x, y, z);
                                        List<Entity> _entfound4 = world.m_6443_(Entity.class, new AABB(_center4, _center4).m_82400_(20), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center4))).toList();
                                        for (Entity entityiterator : _entfound4) {
                                            // Same Items.f_42404_ sweep over the 20 area around
                                            // the call position as on the direct path.
                                            if ((entityiterator instanceof ItemEntity && (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41720_() == Items.f_42404_)) {
                                                if (!entityiterator.m_9236_().m_5776_())
                                                    entityiterator.m_146870_();
                                            }
                                        }
                                        if (world instanceof ServerLevel _level) {
                                            // Void entity for the clash winner, placed at the
                                            // original call position rather than at the clash
                                            // entity's midpoint.
                                            Entity entityinstance = JalvirioModEntities.UNLIMITED_VOID_ENTITY.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
                                            if (entityinstance != null) {
                                                entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
                                                entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
                                                _level.m_7967_(entityinstance);
                                            }
                                        }
                                        JalvirioMod.queueServerWork(88, () -> {
                                            if (world instanceof Level _level) {
                                                if (!_level.m_5776_()) {
                                                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainend")), SoundSource.PLAYERS, 1, 1);
                                                } else {
                                                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojodomainend")), SoundSource.PLAYERS, 1, 1, false);
                                                }
                                            }
                                        });
                                        // Ends the winner sequence with the same emptyanimation
                                        // reset, both locally and through the connection loop.
                                        JalvirioMod.queueServerWork(95, () -> {
                                            if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                                                ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                                                if (animation != null) {
                                                    animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
                                                }
                                            }
                                            if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel) {
                                                List<Connection> connections = ((ServerLevel) world).m_7654_().m_129919_().m_184193_();
                                                synchronized (connections) {
                                                    for (Iterator<Connection> iterator = connections.iterator(); iterator.hasNext();) {
                                                        Connection activeConnection = iterator.next();
                                                        if (activeConnection.m_129537_())
                                                            continue;
                                                        if (activeConnection.m_129536_()) {
                                                            JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_(("emptyanimation")),
                                                                            entity.m_19879_(), true), activeConnection,
                                                                    NetworkDirection.PLAY_TO_CLIENT);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    });
                                }
                            });
                        }
                    });
                }
            }
        }
    }
}
