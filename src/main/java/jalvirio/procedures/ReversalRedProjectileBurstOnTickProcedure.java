/*
 * Turns a projectile's position into a burst. On its first call it runs a particle command from
 * the projectile. When the WorldDestruction map variable is set, it clears an ellipsoid of weak
 * blocks. It damages each other entity within 3 blocks. An entity whose BlackFlashID matches the
 * owner's instead starts a chain of delayed steps through JalvirioMod.queueServerWork: stuns on
 * both sides, animations, sounds and effects, the owner's screen counter stepped 1 to 3, then a
 * scaled hit. Persistent tags and the player-variables capability carry state between calls and
 * steps. Each call ends with an explosion sound and a queued m_146870_ call on the projectile.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.entity.VFXBlackFlashEntity;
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
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute entry point and no fields, so all state kept between calls lives
 * in entity persistent data, the map variables and the player capability.
 */
public class ReversalRedProjectileBurstOnTickProcedure {
    /**
     * x, y and z are the burst centre used for block clearing, the entity search and the linked
     * hit. entity is the owner, whose tags and capability drive the damage and the linked
     * sequence. immediatesourceentity is the projectile itself. The check tag below guards work
     * meant to happen once, since the method may be invoked repeatedly for one projectile.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
        // Both entities are dereferenced without further tests below, so a missing owner or
        // projectile ends the call with no blocks changed, no damage, no sound and nothing queued.
        if (entity == null || immediatesourceentity == null)
            return;
        // Runs on every call, before any tag test, so the projectile gets m_20242_(true) each
        // time. Only AbstractArrow instances also receive the byte value below, which (100 - 1)
        // makes 99.
        immediatesourceentity.m_20242_(true);
        if (immediatesourceentity instanceof AbstractArrow _toBeAttractedOriginal) {
            _toBeAttractedOriginal.m_36767_((byte) (100 - 1));
        }
        // The check tag makes the particle command run once per projectile. The first call reads
        // the absent tag as false, runs the command and sets the tag, so later calls skip this
        // block. The tag is set even on a level where the command itself is skipped.
        if (!(immediatesourceentity.getPersistentData().m_128471_("check"))) {
            Entity ent = immediatesourceentity;
            // The command is issued only when the projectile's level fails the m_5776_ test and a
            // server is reachable. It runs at permission level 4 from the projectile's own
            // position and rotation, so @s in the command string resolves to the projectile.
            if (!ent.m_9236_().m_5776_() && ent.m_20194_() != null) {
                ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, ent.m_20182_(), ent.m_20155_(), ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, ent.m_7755_().getString(), ent.m_5446_(),
                        ent.m_9236_().m_7654_(), ent), ("/photon fx photon:reversalredflowchantexplosion entity @s 0 0 0 0 0 0 0 false true"));
            }
            immediatesourceentity.getPersistentData().m_128379_("check", (true));
        }
        // Block clearing is opt-in per world through the WorldDestruction map variable. With it
        // off, only entities and sounds are affected by the burst.
        if ((JalvirioModVariables.MapVariables.get(world).WorldDestruction)) {
            // index0 walks y offsets from -3 to 3, while index1 and index2 walk x and z offsets
            // from -5 to 5. That gives a 7 by 11 by 11 grid, which the test below trims to an
            // ellipsoid.
            for (int index0 = (int) (-((int) (3))); index0 <= (int) (((int) (3))); index0++) {
                for (int index1 = (int) (-((int) (5))); index1 <= (int) (((int) (5))); index1++) {
                    for (int index2 = (int) (-((int) (5))); index2 <= (int) (((int) (5))); index2++) {
                        // Keeps an offset only if (dx/5)^2 + (dy/3)^2 + (dz/5)^2 <= 1. For dx=3,
                        // dy=1, dz=3 the sum is 0.36 + 0.11 + 0.36 = 0.83, so that block is in.
                        // For dx=4, dy=2, dz=3 it is 0.64 + 0.44 + 0.36 = 1.44, so it is skipped.
                        // BlockPos.m_274561_ builds each position from the shifted doubles, so the
                        // centre need not be a whole block.
                        if ((((index1 * index1) / (5d * 5d)) + ((index0 * index0) / (3d * 3d)) + ((index2 * index2) / (5d * 5d)) <= 1)) {
                            // A block is cleared only when the value m_60800_ returns for it is
                            // above 0 and at most 3. Blocks reporting 0, a negative value or more
                            // than 3 stay. The block state is read again for each comparison
                            // rather than kept in a variable.
                            if (((float) 3) >= world.m_8055_(BlockPos.m_274561_((x + index1), (y + index0), (z + index2))).m_60800_(world, BlockPos.m_274561_((x + index1), (y + index0), (z + index2)))
                                    && (float) 0 < world.m_8055_(BlockPos.m_274561_((x + index1), (y + index0), (z + index2)))
                                    .m_60800_(world, BlockPos.m_274561_((x + index1), (y + index0), (z + index2)))) {
                                // Picks a whole number from 1 to 20 inclusive from a fresh random
                                // source. About one cleared block in twenty also fires level event
                                // 2001 with that block's state id; the rest get no event. The
                                // event is sent before the block is replaced, so the id still
                                // comes from the original state.
                                if ((Mth.m_216271_(RandomSource.m_216327_(), (int) 1, (int) 20) == 1)) {
                                    world.m_46796_(2001, BlockPos.m_274561_((x + index1), (y + index0), (z + index2)),
                                            Block.m_49956_(world.m_8055_(BlockPos.m_274561_((x + index1), (y + index0), (z + index2)))));
                                }
                                // Every block that passed both tests gets the default state of
                                // Blocks.f_50016_ with flag 3, whether or not the random event
                                // fired for it.
                                world.m_7731_(BlockPos.m_274561_((x + index1), (y + index0), (z + index2)), Blocks.f_50016_.m_49966_(), 3);
                            }
                        }
                    }
                }
            }
        }
        {
            // Entities are gathered around the burst centre, not around the projectile's current
            // position. Growing a zero-size box by 3 on each side gives a 6 by 6 by 6 cube, so
            // entities near the corners, up to about 5.2 blocks away, are also found.
            final Vec3 _center = new Vec3(x, y, z);
            // The predicate accepts every entity. The list is then sorted nearest-first by
            // m_20238_ to the centre, which fixes the order in which damage is dealt and linked
            // sequences are queued when several entities are present.
            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
            // Each found entity is handled once per call. The linked branch queues a full delayed
            // sequence for each match. Two matching entities in range therefore queue two
            // sequences, and both write the same GojoBlackFlashID tag on the owner.
            for (Entity entityiterator : _entfound) {
                // Skips the owner and the projectile, so neither is damaged by this burst or
                // treated as a linked target even when it lies inside the box.
                if (!(entity == entityiterator || (immediatesourceentity == entityiterator))) {
                    // Both IDs are read as doubles, and an absent key reads as 0. An entity
                    // carrying no BlackFlashID always takes the plain burst damage in the else
                    // branch rather than the pull-in branch below.
                    if (entityiterator.getPersistentData().m_128441_("BlackFlashID") && (entity.getPersistentData().m_128459_("BlackFlashID") == entityiterator.getPersistentData().m_128459_("BlackFlashID"))) {
                        // Each anonymous getEntity helper resolves a UUID string on a ServerLevel.
                        // It returns null on any other world, or when parsing or lookup throws,
                        // since the exception is swallowed. So the linked branch only proceeds on
                        // a server level. A matching tag with a failed lookup does nothing, not
                        // even the plain damage in the else branch.
                        if (new Object() {
                            public Entity getEntity(LevelAccessor world, String uuid) {
                                if (world instanceof ServerLevel _servLevel) {
                                    Entity entity = null;
                                    try {
                                        entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                    } catch (Exception e) {
                                    }
                                    return entity;
                                }
                                return null;
                            }
                        }.getEntity(world, entityiterator.getPersistentData().m_128461_("BlackFlashUUID")) != null) {
                            // Copies the matched entity's BlackFlashUUID onto the owner as
                            // GojoBlackFlashID. Every later lookup, including those inside the
                            // delayed steps, reads this owner tag again when it runs. If another
                            // burst rewrites the tag first, that step acts on whatever entity the
                            // newer UUID names.
                            entity.getPersistentData().m_128359_("GojoBlackFlashID", (entityiterator.getPersistentData().m_128461_("BlackFlashUUID")));
                            // Re-resolves through the owner's new tag. With the value just copied,
                            // this finds the same entity as the test above, and the branch is
                            // skipped if it cannot be found.
                            if (new Object() {
                                public Entity getEntity(LevelAccessor world, String uuid) {
                                    if (world instanceof ServerLevel _servLevel) {
                                        Entity entity = null;
                                        try {
                                            entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                        } catch (Exception e) {
                                        }
                                        return entity;
                                    }
                                    return null;
                                }
                            }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) != null) {
                                // ent is a fresh lookup of the same UUID. It is used without its
                                // own null test and depends on the test just above succeeding.
                                Entity ent = new Object() {
                                    public Entity getEntity(LevelAccessor world, String uuid) {
                                        if (world instanceof ServerLevel _servLevel) {
                                            Entity entity = null;
                                            try {
                                                entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                            } catch (Exception e) {
                                            }
                                            return entity;
                                        }
                                        return null;
                                    }
                                }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID"));
                                // Passes the linked entity's m_6021_ a point one block ahead of
                                // the owner on the horizontal plane. It adds the f_82479_ and
                                // f_82481_ parts of the owner's m_20154_ vector to the owner's x
                                // and z, and keeps the owner's y. With the owner at (10, 64, 10)
                                // and parts 0.6 and 0.8, the point is (10.6, 64, 10.8).
                                ent.m_6021_((entity.m_20185_() + ((entity.m_20154_().f_82479_) * 1)), entity.m_20186_(), (entity.m_20189_() + ((entity.m_20154_().f_82481_) * 1)));
                                // A ServerPlayer target also receives the same coordinates through
                                // f_8906_.m_9774_, together with its own m_146908_ and m_146909_
                                // values, so its rotation is passed unchanged.
                                if (ent instanceof ServerPlayer _serverPlayer)
                                    _serverPlayer.f_8906_.m_9774_((entity.m_20185_() + ((entity.m_20154_().f_82479_) * 1)), entity.m_20186_(), (entity.m_20189_() + ((entity.m_20154_().f_82481_) * 1)), ent.m_146908_(),
                                            ent.m_146909_());
                                // Both sides get MOVEMENT_STUN at amplifier 1: 15 for the linked
                                // entity and 17 for the owner, so the owner's lasts 2 longer. Each
                                // effect is added only to a LivingEntity whose level fails the
                                // m_5776_ test.
                                if (new Object() {
                                    public Entity getEntity(LevelAccessor world, String uuid) {
                                        if (world instanceof ServerLevel _servLevel) {
                                            Entity entity = null;
                                            try {
                                                entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                            } catch (Exception e) {
                                            }
                                            return entity;
                                        }
                                        return null;
                                    }
                                }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) instanceof LivingEntity _livEnt10 && !_livEnt10.m_9236_().m_5776_())
                                    _livEnt10.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), (int) 15, 1, (false), (false)));
                                if (entity instanceof LivingEntity _livEnt11 && !_livEnt11.m_9236_().m_5776_())
                                    _livEnt11.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), (int) 17, 1, (false), (false)));
                                // The animation layer is looked up under
                                // jalvirio:player_animation. When the layer is null, no animation
                                // is set for that player.
                                if (world.m_5776_()) {
                                    if (entity instanceof AbstractClientPlayer _player) {
                                        ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(_player).get(new ResourceLocation("jalvirio", "player_animation"));
                                        if (animation != null)
                                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "gojoblackflash"))));
                                    }
                                }
                                // A Player owner's animation is broadcast from a ServerLevel. Each
                                // connection in the server's list that passes both the m_129537_
                                // and m_129536_ tests gets a message carrying gojoblackflash and
                                // the owner's m_19879_ id. The list is walked while holding its
                                // own lock.
                                if (!world.m_5776_()) {
                                    if (entity instanceof Player && world instanceof ServerLevel _level) {
                                        List<Connection> _conns = _level.m_7654_().m_129919_().m_184193_();
                                        synchronized (_conns) {
                                            for (Iterator<Connection> _iterator = _conns.iterator(); _iterator.hasNext(); ) {
                                                Connection _conn = _iterator.next();
                                                if (!_conn.m_129537_() && _conn.m_129536_())
                                                    JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("gojoblackflash"), entity.m_19879_(), true), _conn,
                                                            NetworkDirection.PLAY_TO_CLIENT);
                                            }
                                        }
                                    }
                                }
                                // After a delay of 4, the gojoblackflash sound plays at the
                                // owner's position at that later moment, not where the burst
                                // began. The lambda tests the world kind itself when it runs.
                                JalvirioMod.queueServerWork(4, () -> {
                                    if (world instanceof Level _level) {
                                        if (!_level.m_5776_()) {
                                            _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojoblackflash")),
                                                    SoundSource.PLAYERS, (float) 0.8, (float) 1);
                                        } else {
                                            _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:gojoblackflash")), SoundSource.PLAYERS, (float) 0.8, (float) 1, false);
                                        }
                                    }
                                });
                                // Starts the screen sequence after a delay of 11. Each nested call
                                // is queued from inside the previous one, so the delays add up.
                                // BlackFlashBool is set true and BlackFlashScreenNum to 1 at 11,
                                // the counter goes to 2 at 13 and 3 at 15, the flag is cleared at
                                // 17, and the final hit comes at 32. Each capability write is
                                // followed by syncPlayerVariables. An owner without the capability
                                // skips the writes but not the rest.
                                JalvirioMod.queueServerWork(11, () -> {
                                    {
                                        final boolean _setval = (true);
                                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                            capability.BlackFlashBool = _setval;
                                            capability.syncPlayerVariables(entity);
                                        });
                                    }
                                    {
                                        final double _setval = (double) 1;
                                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                            capability.BlackFlashScreenNum = _setval;
                                            capability.syncPlayerVariables(entity);
                                        });
                                    }
                                    // Queued from inside the step at 11, so it runs at 13 and sets
                                    // the counter to 2.
                                    JalvirioMod.queueServerWork(2, () -> {
                                        {
                                            final double _setval = (double) 2;
                                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                capability.BlackFlashScreenNum = _setval;
                                                capability.syncPlayerVariables(entity);
                                            });
                                        }
                                        // Queued from the step at 13, so it runs at 15 and sets
                                        // the counter to 3.
                                        JalvirioMod.queueServerWork(2, () -> {
                                            {
                                                final double _setval = (double) 3;
                                                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                    capability.BlackFlashScreenNum = _setval;
                                                    capability.syncPlayerVariables(entity);
                                                });
                                            }
                                            // Runs at 17. The flag is cleared before the linked
                                            // entity is tested again, so the screen state resets
                                            // even when that entity is gone and the rest is
                                            // skipped.
                                            JalvirioMod.queueServerWork(2, () -> {
                                                {
                                                    final boolean _setval = (false);
                                                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                                        capability.BlackFlashBool = _setval;
                                                        capability.syncPlayerVariables(entity);
                                                    });
                                                }
                                                // Resolves the linked entity again from the current
                                                // GojoBlackFlashID. If nothing is found, the
                                                // effects, stuns and final hit are all skipped.
                                                if (new Object() {
                                                    public Entity getEntity(LevelAccessor world, String uuid) {
                                                        if (world instanceof ServerLevel _servLevel) {
                                                            Entity entity = null;
                                                            try {
                                                                entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                            } catch (Exception e) {
                                                            }
                                                            return entity;
                                                        }
                                                        return null;
                                                    }
                                                }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) != null) {
                                                    // The owner's m_21011_ call for the main hand is
                                                    // made here, and again when the final hit lands.
                                                    if (entity instanceof LivingEntity _entity)
                                                        _entity.m_21011_(InteractionHand.MAIN_HAND, true);
                                                    // Gojo, GojoBig and the nameless lookups in this
                                                    // step are separate resolutions of the same tag.
                                                    // Each is dereferenced without its own null test and
                                                    // depends on the non-null result of the test at the
                                                    // start of this step.
                                                    Entity Gojo = new Object() {
                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                            if (world instanceof ServerLevel _servLevel) {
                                                                Entity entity = null;
                                                                try {
                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                } catch (Exception e) {
                                                                }
                                                                return entity;
                                                            }
                                                            return null;
                                                        }
                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID"));
                                                    // Runs the blackflash particle effect on the linked
                                                    // entity, offset 0 1 0. The command is issued from
                                                    // that entity at permission level 4, so @s is the
                                                    // linked entity.
                                                    if (!Gojo.m_9236_().m_5776_() && Gojo.m_20194_() != null) {
                                                        Gojo.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, Gojo.m_20182_(), Gojo.m_20155_(), Gojo.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null,
                                                                4, Gojo.m_7755_().getString(), Gojo.m_5446_(), Gojo.m_9236_().m_7654_(), Gojo), ("/photon fx photon:blackflash entity @s 0 1 0 0 0 0 0 false true"));
                                                    }
                                                    Entity GojoBig = new Object() {
                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                            if (world instanceof ServerLevel _servLevel) {
                                                                Entity entity = null;
                                                                try {
                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                } catch (Exception e) {
                                                                }
                                                                return entity;
                                                            }
                                                            return null;
                                                        }
                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID"));
                                                    // Issues bigblackflash on the same entity in the
                                                    // same step, on top of the effect above. It is
                                                    // issued once more with the final hit.
                                                    if (!GojoBig.m_9236_().m_5776_() && GojoBig.m_20194_() != null) {
                                                        GojoBig.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, GojoBig.m_20182_(), GojoBig.m_20155_(), GojoBig.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null,
                                                                4, GojoBig.m_7755_().getString(), GojoBig.m_5446_(), GojoBig.m_9236_().m_7654_(), GojoBig), ("/photon fx photon:bigblackflash entity @s 0 1 0 0 0 0 0 false true"));
                                                    }
                                                    Entity player = entity;
                                                    // Summons jalvirio:vfx_blackflasheffect from the
                                                    // owner. execute positioned ~ ~1.6 ~ raises the
                                                    // origin by 1.6, and ^ ^ ^0.8 then places the entity
                                                    // 0.8 along the owner's facing from that raised
                                                    // point. Only the level and server tests gate it, so
                                                    // it also runs for an owner that is not a Player.
                                                    if (!player.m_9236_().m_5776_() && player.m_20194_() != null) {
                                                        player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null,
                                                                4, player.m_7755_().getString(), player.m_5446_(), player.m_9236_().m_7654_(), player),
                                                                ("/execute positioned ~ ~1.6 ~ run summon jalvirio:vfx_blackflasheffect ^ ^ ^0.8"));
                                                    }
                                                    // The owner gets SHAKE at amplifier 1 for 15. The
                                                    // linked entity then gets the vanilla f_19597_
                                                    // effect for 60 at amplifier 3. Each is added only
                                                    // to a LivingEntity whose level fails the m_5776_
                                                    // test.
                                                    if (entity instanceof LivingEntity _livEnt41 && !_livEnt41.m_9236_().m_5776_())
                                                        _livEnt41.m_7292_(new MobEffectInstance(JalvirioModMobEffects.SHAKE.get(), (int) 15, 1, (false), (false)));
                                                    if (new Object() {
                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                            if (world instanceof ServerLevel _servLevel) {
                                                                Entity entity = null;
                                                                try {
                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                } catch (Exception e) {
                                                                }
                                                                return entity;
                                                            }
                                                            return null;
                                                        }
                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) instanceof LivingEntity _livEnt46 && !_livEnt46.m_9236_().m_5776_())
                                                        _livEnt46.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (int) 60, (int) 3, (false), (false)));
                                                    // Both sides get MOVEMENT_STUN again, now at
                                                    // amplifier 3 for 15, against amplifier 1 in the
                                                    // first stage.
                                                    if (new Object() {
                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                            if (world instanceof ServerLevel _servLevel) {
                                                                Entity entity = null;
                                                                try {
                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                } catch (Exception e) {
                                                                }
                                                                return entity;
                                                            }
                                                            return null;
                                                        }
                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) instanceof LivingEntity _livEnt49 && !_livEnt49.m_9236_().m_5776_())
                                                        _livEnt49.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), (int) 15, 3, (false), (false)));
                                                    if (entity instanceof LivingEntity _livEnt54 && !_livEnt54.m_9236_().m_5776_())
                                                        _livEnt54.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), (int) 15, 3, (false), (false)));
                                                    // Passes a zero vector to the linked entity's
                                                    // m_20256_. The same method receives the computed
                                                    // vector when the final hit lands.
                                                    new Object() {
                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                            if (world instanceof ServerLevel _servLevel) {
                                                                Entity entity = null;
                                                                try {
                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                } catch (Exception e) {
                                                                }
                                                                return entity;
                                                            }
                                                            return null;
                                                        }
                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")).m_20256_(new Vec3((0), (0), (0)));
                                                    // Queues the final hit 15 later, at 32 counted from
                                                    // the burst. It repeats the existence test, because
                                                    // the tag or the entity can change during the wait.
                                                    JalvirioMod.queueServerWork(15, () -> {
                                                        if (new Object() {
                                                            public Entity getEntity(LevelAccessor world, String uuid) {
                                                                if (world instanceof ServerLevel _servLevel) {
                                                                    Entity entity = null;
                                                                    try {
                                                                        entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                    } catch (Exception e) {
                                                                    }
                                                                    return entity;
                                                                }
                                                                return null;
                                                            }
                                                        }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")) != null) {
                                                            if (entity instanceof LivingEntity _entity)
                                                                _entity.m_21011_(InteractionHand.MAIN_HAND, true);
                                                            // Plays the blackflash sound at the owner's current
                                                            // position with volume 0.8 and pitch 0.9, lower than
                                                            // the pitch of 1 used for the opening sound.
                                                            if (world instanceof Level _level) {
                                                                if (!_level.m_5776_()) {
                                                                    _level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                                                                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:blackflash")), SoundSource.PLAYERS, (float) 0.8, (float) 0.9);
                                                                } else {
                                                                    _level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:blackflash")), SoundSource.PLAYERS,
                                                                            (float) 0.8, (float) 0.9, false);
                                                                }
                                                            }
                                                            Entity GojoBigFinish = new Object() {
                                                                public Entity getEntity(LevelAccessor world, String uuid) {
                                                                    if (world instanceof ServerLevel _servLevel) {
                                                                        Entity entity = null;
                                                                        try {
                                                                            entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                        } catch (Exception e) {
                                                                        }
                                                                        return entity;
                                                                    }
                                                                    return null;
                                                                }
                                                            }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID"));
                                                            // Issues bigblackflash on the linked entity a second
                                                            // time for this sequence.
                                                            if (!GojoBigFinish.m_9236_().m_5776_() && GojoBigFinish.m_20194_() != null) {
                                                                GojoBigFinish.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, GojoBigFinish.m_20182_(), GojoBigFinish.m_20155_(), GojoBigFinish.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null,
                                                                        4, GojoBigFinish.m_7755_().getString(), GojoBigFinish.m_5446_(), GojoBigFinish.m_9236_().m_7654_(), GojoBigFinish), ("/photon fx photon:bigblackflash entity @s 0 1 0 0 0 0 0 false true"));
                                                            }
                                                            // Gives the linked entity's m_20256_ a horizontal
                                                            // vector from its own position to a point 5 ahead of
                                                            // the owner: (owner x + 5*fx - target x, 0, owner z
                                                            // + 5*fz - target z), with fx and fz taken from the
                                                            // owner's m_20154_. With the owner at x 10, fx 1, fz
                                                            // 0 and the target at x 11, this is (10 + 5 - 11, 0,
                                                            // 0) = (4, 0, 0).
                                                            new Object() {
                                                                public Entity getEntity(LevelAccessor world, String uuid) {
                                                                    if (world instanceof ServerLevel _servLevel) {
                                                                        Entity entity = null;
                                                                        try {
                                                                            entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                        } catch (Exception e) {
                                                                        }
                                                                        return entity;
                                                                    }
                                                                    return null;
                                                                }
                                                            }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID"))
                                                                    .m_20256_(new Vec3(((entity.m_20185_() + ((entity.m_20154_().f_82479_) * 5))
                                                                            - new Object() {
                                                                        public Entity getEntity(LevelAccessor world, String uuid) {
                                                                            if (world instanceof ServerLevel _servLevel) {
                                                                                Entity entity = null;
                                                                                try {
                                                                                    entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                                } catch (Exception e) {
                                                                                }
                                                                                return entity;
                                                                            }
                                                                            return null;
                                                                        }
                                                                    }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")).m_20185_()),
                                                                            (0),
                                                                            ((entity.m_20189_() + ((entity.m_20154_().f_82481_) * 5))
                                                                                    - new Object() {
                                                                                public Entity getEntity(LevelAccessor world, String uuid) {
                                                                                    if (world instanceof ServerLevel _servLevel) {
                                                                                        Entity entity = null;
                                                                                        try {
                                                                                            entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                                        } catch (Exception e) {
                                                                                        }
                                                                                        return entity;
                                                                                    }
                                                                                    return null;
                                                                                }
                                                                            }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")).m_20189_())));
                                                            // Damage uses the jalvirio:normal_damage type with
                                                            // the owner as the source entity. The amount is (B +
                                                            // 5) / (1 + A / (2 + (B + 5) / 5)). B is the owner's
                                                            // InnateDamageBoost, or that of a new
                                                            // PlayerVariables when the capability is absent. A
                                                            // is the m_21230_ value of entityiterator, the
                                                            // tagged entity from the search, or 0 if that entity
                                                            // is not living. With B = 5 and A = 4: 10 / (1 + 4 /
                                                            // 4) = 5.
                                                            new Object() {
                                                                public Entity getEntity(LevelAccessor world, String uuid) {
                                                                    if (world instanceof ServerLevel _servLevel) {
                                                                        Entity entity = null;
                                                                        try {
                                                                            entity = _servLevel.m_8791_(java.util.UUID.fromString(uuid));
                                                                        } catch (Exception e) {
                                                                        }
                                                                        return entity;
                                                                    }
                                                                    return null;
                                                                }
                                                            }.getEntity(world, entity.getPersistentData().m_128461_("GojoBlackFlashID")).m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
                                                                    (float) (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 5)
                                                                            / (1 + ((entityiterator instanceof LivingEntity _livEnt82 ? _livEnt82.m_21230_() : 0) / (2 + ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                                                            .orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 5) / 5)))));
                                                            // After the hit, the owner's animation is set to
                                                            // emptyanimation. Where m_5776_ is true this goes
                                                            // through the animation layer; otherwise it is
                                                            // broadcast with the same message type and
                                                            // connection checks as at the start.
                                                            if (world.m_5776_()) {
                                                                if (entity instanceof AbstractClientPlayer _player) {
                                                                    ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(_player).get(new ResourceLocation("jalvirio", "player_animation"));
                                                                    if (animation != null)
                                                                        animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
                                                                }
                                                            }
                                                            if (!world.m_5776_()) {
                                                                if (entity instanceof Player && world instanceof ServerLevel _level) {
                                                                    List<Connection> _conns = _level.m_7654_().m_129919_().m_184193_();
                                                                    synchronized (_conns) {
                                                                        for (Iterator<Connection> _iterator = _conns.iterator(); _iterator.hasNext(); ) {
                                                                            Connection _conn = _iterator.next();
                                                                            if (!_conn.m_129537_() && _conn.m_129536_())
                                                                                JalvirioMod.PACKET_HANDLER.sendTo(
                                                                                        new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"), entity.m_19879_(), true), _conn,
                                                                                        NetworkDirection.PLAY_TO_CLIENT);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        });
                                    });
                                });
                                // A matched entity that is a VFXBlackFlashEntity gets m_146870_ at
                                // once when its level fails the m_5776_ test. This happens after
                                // the delayed sequence has been queued, but before any step of it
                                // runs.
                                if ((entityiterator instanceof VFXBlackFlashEntity) && !entityiterator.m_9236_().m_5776_()) {
                                    entityiterator.m_146870_();
                                }
                            }
                        }
                    } else {
                        // Entities without a matching tag take plain damage, again of type
                        // jalvirio:normal_damage from the owner. The amount is (B + 2) / (1 + A /
                        // (2 + (B + 2) / 6)), with A read from the damaged entity itself. With B =
                        // 4 and A = 6: 6 / (1 + 6 / 3) = 2. With A = 0, or a target that is not
                        // living, the full 6 applies. An entity still in range is passed this
                        // damage again on each call.
                        entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
                                (float) (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 2)
                                        / (1 + ((entityiterator instanceof LivingEntity _livEnt109 ? _livEnt109.m_21230_() : 0)
                                        / (2 + ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 2) / 6)))));
                    }
                }
            }
        }
        // The explosion sound plays at the projectile's position rather than the burst centre, on
        // every call, at volume 0.5 and pitch 1. It goes through m_5594_ with a null player when
        // the level fails the m_5776_ test, and through m_7785_ otherwise.
        if (world instanceof Level _level) {
            if (!_level.m_5776_()) {
                _level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 0.5, 1);
            } else {
                _level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS,
                        (float) 0.5, 1, false);
            }
        }
        // Each call queues its own m_146870_ call on the projectile, 5 later. The lambda tests the
        // projectile's level again, so only a level failing the m_5776_ test acts.
        JalvirioMod.queueServerWork(5, () -> {
            if (!immediatesourceentity.m_9236_().m_5776_()) {
                immediatesourceentity.m_146870_();
            }
        });
    }
}
