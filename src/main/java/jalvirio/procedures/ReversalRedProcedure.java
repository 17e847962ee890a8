/*
 * Drives a held Reversal Red cast for one entity, one call per step. While the capability flag
 * ReversalRedBool is false, a call charges CursedEnegry and starts the cast. Every path then sets
 * that flag to true, so later calls only maintain the cast, and nothing here ever clears it. The
 * Flow and Chant capability flags choose one of three variants, which differ in animation name,
 * spawned visual entity type, sounds and how the held point is placed. Starting draws a random
 * RedId into the entity's persistent data and copies it onto the spawned entity, and every call
 * moves nearby entities carrying that RedId to the point stored under RedX, RedY and RedZ. State
 * is split between the synced PlayerVariables capability (flags, energy, fade, chant counters) and
 * persistent data (RedId, RedSo, RedChant and the point).
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute entry point and keeps no fields, so everything that must survive
 * between calls lives on the entity, either in its capability or in its persistent data.
 */
public class ReversalRedProcedure {

    /**
     * x, y and z serve as the sound position, the spawn position of the visual entity and the
     * centre of the entity search box, and in the non-Flow branch as the base of the held point.
     * The method is written to run on both sides: client-only work is gated on
     * AbstractClientPlayer and server-only work on ServerLevel.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity returns before any flag, energy value or persistent key is touched.
        if (entity == null)
            return;

        {
            // ArmRenderBool is forced true on every call, not only when a cast starts, so it stays
            // set for as long as the caller keeps invoking this method.
            boolean _setval = true;
            // Each capability write here and below calls syncPlayerVariables on its own, so one
            // call can send several separate syncs.
            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.ArmRenderBool = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        // Reads go through orElse with a fresh PlayerVariables, so an entity without the
        // capability is judged on that default object, and every ifPresent write below is skipped
        // for it. Such an entity therefore never gets ReversalRedBool set and repeats the start
        // logic on each call.
        if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
            {
                // The cost is Output / 2 + 10. For example, Output 40 and CursedEnegry 100 give
                // 100 - (20 + 10) = 70. No floor is applied, so the value can go below zero.
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
                        - ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10);
                // The new energy is computed from a read above and written in a separate step.
                // Nothing between the read and this write changes CursedEnegry.
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.CursedEnegry = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
        // Flow variant. The held point is placed relative to values read off the entity itself
        // rather than the x, y, z arguments.
        if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
            // Flow without Chant. The Flow-with-Chant case is handled by the separate block that
            // tests Chant again further down.
            if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
                // ReversalRedBool is still false on the same call that paid the cost, so the start
                // steps run in that call, right after the charge.
                if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
                    // A new RedId is drawn with bounds 1 and 9999999 on every start. Entities left
                    // over from an earlier cast keep the old id and stop being pulled to the
                    // point.
                    entity.getPersistentData().m_128347_(("Red" + "Id"), Mth.m_216271_(RandomSource.m_216327_(), 1, 9999999));
                    // This branch needs an AbstractClientPlayer, a type that exists only on the
                    // client, so it plays the animation locally for the caster's own view.
                    if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                                .getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                        // A missing "player_animation" layer skips the local animation without
                        // error. The network message below is sent regardless.
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(
                                    PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "reversalredarmflowanim"))));
                        }
                    }
                    // On the server, only Player casters trigger the broadcast, so non-player
                    // entities that run this procedure send no animation message.
                    if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
                        List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
                        // Holding the list's monitor while iterating means other code that
                        // synchronizes on the same list cannot add or remove connections mid-loop.
                        synchronized (connections) {
                            for (Connection conn : connections) {
                                // Only connections that pass both m_129537_ and m_129536_ checks
                                // receive the message. It carries the animation name, the caster's
                                // m_19879_ value and true.
                                if (!conn.m_129537_() && conn.m_129536_()) {
                                    JalvirioMod.PACKET_HANDLER.sendTo(
                                            new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("reversalredarmflowanim"),
                                                    entity.m_19879_(), true),
                                            conn, NetworkDirection.PLAY_TO_CLIENT);
                                }
                            }
                        }
                    }
                    // RedSo is seeded at 46 so the idle sound arrives soon after the start sound.
                    // The increment below makes it 47 on this call, then 48 and 49, and it reaches
                    // 50 on the fourth call.
                    entity.getPersistentData().m_128347_(("Red" + "So"), 46);
                    // The redstart sound is gated on the outer m_5776_ check and then tested again
                    // inside. Both branches use the same jalvirio:redstart sound with arguments
                    // 0.5 and 1.
                    if (!world.m_5776_()) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS, (float) 0.5, 1);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS,
                                        (float) 0.5, 1, false);
                            }
                        }
                    }
                    // RedChant snapshots the Chant flag at start time into persistent data, and
                    // the spawn choice below reads that snapshot rather than the capability.
                    entity.getPersistentData()
                            .m_128379_(("Red" + "Chant"), (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
                    // A true snapshot selects the VF_XREVERSALREDCHANTS visual entity, and a false
                    // one selects the Flow-specific VF_XREVERSALREDFLOW type.
                    if (entity.getPersistentData().m_128471_(("Red" + "Chant"))) {
                        if ((world instanceof ServerLevel _servlevel)) {
                            // Spawning happens only on a ServerLevel. If the entity type's
                            // m_262451_ call returns null, no RedId is copied and nothing is
                            // added.
                            Entity entityToSpawn = JalvirioModEntities.VF_XREVERSALREDCHANTS.get().m_262451_(_servlevel, null, null, BlockPos.m_274561_(x, y, z),
                                    MobSpawnType.MOB_SUMMONED, false, false);
                            if (entityToSpawn != null) {
                                // m_146922_ receives a float from the level's random source scaled
                                // by 360, giving each spawned visual a different value in 0 to
                                // 360.
                                entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                                // Copying the caster's RedId is what links this visual entity to
                                // the caster; the search loop later matches on exactly this value.
                                entityToSpawn.getPersistentData().m_128347_(("Red" + "Id"), entity.getPersistentData().m_128459_(("Red" + "Id")));
                                // The entity is added to the level only after its RedId is set, so
                                // it is never present in the world without the link key.
                                _servlevel.m_7967_(entityToSpawn);
                            }
                        }
                    } else if ((world instanceof ServerLevel _servlevel)) {
                        // This is the Flow counterpart spawn, set up the same way: a random
                        // m_146922_ value and the copied RedId, then added.
                        Entity entityToSpawn = JalvirioModEntities.VF_XREVERSALREDFLOW.get().m_262451_(_servlevel, null, null, BlockPos.m_274561_(x, y, z),
                                MobSpawnType.MOB_SUMMONED, false, false);
                        if (entityToSpawn != null) {
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                            entityToSpawn.getPersistentData().m_128347_(("Red" + "Id"), entity.getPersistentData().m_128459_(("Red" + "Id")));
                            _servlevel.m_7967_(entityToSpawn);
                        }
                    }
                    // Chant effects are chosen by reading the capability's Chant flag again, not
                    // the RedChant snapshot. Unlike the redstart sound, this anvil sound is not
                    // wrapped in the outer m_5776_ check.
                    if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, (float) 0.6, 2);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS,
                                        (float) 0.6, 2, false);
                            }
                        }
                        // ChantTextProcedure receives only the entity, and it runs before the
                        // chant counters below are changed.
                        ChantTextProcedure.execute(entity);
                        {
                            // ChantTickDown is set to a fixed 5, replacing any previous value
                            // rather than adding to it.
                            double _setval = 5;
                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.ChantTickDown = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                        {
                            // ChantNum grows by 6 per cast start. For example, 0 becomes 6, and a
                            // second chanted start makes it 12.
                            double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
                                    + 6;
                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.ChantNum = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                        {
                            // Focus drops by 1 per chanted start, with no lower bound applied
                            // here.
                            double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus
                                    - 1;
                            entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                capability.Focus = _setval;
                                capability.syncPlayerVariables(entity);
                            });
                        }
                        // The shake is triggered with strength 1.0f and 20, from whichever side is
                        // running this call.
                        ScreenShake.triggerShake(1.0f, 20);
                    }
                }
                {
                    // Setting ReversalRedBool true is what stops the cost and start steps from
                    // repeating on later calls. It happens outside the start block, so it is
                    // reapplied on every call.
                    boolean _setval = true;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ReversalRedBool = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The point is rebuilt every call from the entity's current m_20189_, m_20186_ and
                // m_20185_ values plus the m_20154_ vector's components. For example, with
                // m_20185_ = 10 and components (1, 0, 0), RedX becomes 11, and RedY becomes
                // m_20186_ + 0 + 1.6.
                entity.getPersistentData().m_128347_("RedZ", (entity.m_20189_() + (entity.m_20154_().f_82481_ * (double) 1)));
                // Unlike X and Z, the vertical offset adds the m_20154_ y component unscaled plus
                // a fixed 1.6.
                entity.getPersistentData().m_128347_("RedY", (entity.m_20186_() + entity.m_20154_().f_82480_ + (double) 1.6));
                entity.getPersistentData().m_128347_("RedX", (entity.m_20185_() + (entity.m_20154_().f_82479_ * (double) 1)));
                // A zero Vec3 is passed to m_20256_ on every maintaining call, not only at start.
                entity.m_20256_(new Vec3(0, 0, 0));
                // RedSo advances by 1 per call and is the only timer for the idle sound.
                entity.getPersistentData().m_128347_(("Red" + "So"), (entity.getPersistentData().m_128459_(("Red" + "So")) + (double) 1));
                // After a reset to 0 the counter needs 50 more calls to reach 50 again, so the
                // idle sound repeats every 50 calls once the first one has played.
                if (entity.getPersistentData().m_128459_(("Red" + "So")) >= 50) {
                    entity.getPersistentData().m_128347_(("Red" + "So"), 0);
                    if (!world.m_5776_()) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                // The idle sound in the Flow variant uses arguments 0.8 and 0.9.
                                // The chant variant uses 0.8 and 0.8, and the non-Flow variant
                                // uses 0.8 and 1.
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")), SoundSource.PLAYERS, (float) 0.8, (float) 0.9);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")), SoundSource.PLAYERS,
                                        (float) 0.8, (float) 0.9, false);
                            }
                        }
                    }
                }
                {
                    // ReversalRedFade climbs by 0.05 per call, so starting from 0 it reaches the
                    // cap after roughly 20 calls. The exact count depends on floating-point
                    // rounding of the repeated additions.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade
                            + 0.05;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ReversalRedFade = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The cap is applied after the increment, so the synced value can briefly exceed 1
                // within this call before being written back as exactly 1.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade >= 1) {
                    {
                        double _setval = 1;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ReversalRedFade = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Keep the entities sharing this cast's RedId at the stored Red position
                    Vec3 _center = new Vec3(x, y, z);
                    // The search box is the point (x, y, z) grown by 3.0 on every axis, and the
                    // predicate accepts all entities. The list is sorted by m_20238_ against the
                    // centre, so nearer entities are moved first.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.0), e -> true).stream()
                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        // Both conditions are required: the caster is excluded even though its own
                        // RedId matches, and only entities carrying the same RedId are moved. A
                        // visual entity outside the 3.0 box is not found and stays where it is.
                        if ((entityiterator != entity) && (entity.getPersistentData().m_128459_(("Red" + "Id")) == entityiterator.getPersistentData().m_128459_(("Red" + "Id")))) {
                            // Each matching entity is moved to the stored point with m_6021_,
                            // using the values just written this call.
                            entityiterator.m_6021_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")), (entity.getPersistentData().m_128459_("RedZ")));
                            // A ServerPlayer with a matching RedId is also sent the point through
                            // its f_8906_ connection, passing its own m_146908_ and m_146909_
                            // values unchanged.
                            if (entityiterator instanceof ServerPlayer _serverPlayer)
                                _serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")),
                                        (entity.getPersistentData().m_128459_("RedZ")), entityiterator.m_146908_(), entityiterator.m_146909_());
                        }
                    }
                }
            }
            // Flow-with-Chant variant. It always marks RedChant true and spawns the
            // VF_XREVERSALREDCHANTFLOW type instead of choosing from a snapshot.
            if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
                if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
                    // A new RedId is drawn here as well, so entities left over from any earlier
                    // cast are detached from the caster.
                    entity.getPersistentData().m_128347_(("Red" + "Id"), Mth.m_216271_(RandomSource.m_216327_(), 1, 9999999));
                    // The animation is the same reversalredarmflowanim used by the plain Flow
                    // variant. Only sounds, chant effects and the spawned type differ.
                    if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                        ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                                .getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(
                                    PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "reversalredarmflowanim"))));
                        }
                    }
                    // The server broadcast is identical to the Flow variant, including the
                    // synchronized walk over the connection list.
                    if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
                        List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
                        synchronized (connections) {
                            for (Connection conn : connections) {
                                if (!conn.m_129537_() && conn.m_129536_()) {
                                    JalvirioMod.PACKET_HANDLER.sendTo(
                                            new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("reversalredarmflowanim"),
                                                    entity.m_19879_(), true),
                                            conn, NetworkDirection.PLAY_TO_CLIENT);
                                }
                            }
                        }
                    }
                    // RedSo is again seeded at 46, so the first idle sound comes on the fourth
                    // call, just as in the other variants.
                    entity.getPersistentData().m_128347_(("Red" + "So"), 46);
                    // This anvil sound plays without the outer m_5776_ check, before the chant
                    // effects are applied.
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")),
                                    SoundSource.PLAYERS, (float) 0.6, 2);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, (float) 0.6,
                                    2, false);
                        }
                    }
                    // RedChant is set true directly, since this branch is only reached when Chant
                    // was true.
                    entity.getPersistentData().m_128379_(("Red" + "Chant"), true);
                    // Chant effects run before the redstart sound and the spawn here, which is the
                    // reverse of the order used in the Flow variant.
                    ChantTextProcedure.execute(entity);
                    {
                        // ChantTickDown is reset to 5, the same value as in the other chant paths.
                        double _setval = 5;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ChantTickDown = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    {
                        // ChantNum rises by 6 for this start.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
                                + 6;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ChantNum = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    {
                        // Focus falls by 1 for this start.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus
                                - 1;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.Focus = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    // The shake uses the same 1.0f and 20 as every other chant path.
                    ScreenShake.triggerShake(1.0f, 20);
                    // The redstart sound here uses 0.8 as its last argument, where the non-chant
                    // variants use 1.
                    if (!world.m_5776_()) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS, (float) 0.5, (float) 0.8);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS,
                                        (float) 0.5, (float) 0.8, false);
                            }
                        }
                    }
                    if ((world instanceof ServerLevel _servlevel)) {
                        // The chant-flow visual entity gets a random m_146922_ value and the
                        // caster's RedId before it is added, the same as the other spawns.
                        Entity entityToSpawn = JalvirioModEntities.VF_XREVERSALREDCHANTFLOW.get().m_262451_(_servlevel, null, null, BlockPos.m_274561_(x, y, z),
                                MobSpawnType.MOB_SUMMONED, false, false);
                        if (entityToSpawn != null) {
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                            entityToSpawn.getPersistentData().m_128347_(("Red" + "Id"), entity.getPersistentData().m_128459_(("Red" + "Id")));
                            _servlevel.m_7967_(entityToSpawn);
                        }
                    }
                }
                {
                    // This flag write is what makes later calls skip this variant's start block
                    // and only run the maintenance below.
                    boolean _setval = true;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ReversalRedBool = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The point uses the same entity-relative formula as the plain Flow variant: the
                // m_20154_ components scaled by 1, plus 1.6 on the vertical axis.
                entity.getPersistentData().m_128347_("RedZ", (entity.m_20189_() + (entity.m_20154_().f_82481_ * (double) 1)));
                entity.getPersistentData().m_128347_("RedY", (entity.m_20186_() + entity.m_20154_().f_82480_ + (double) 1.6));
                entity.getPersistentData().m_128347_("RedX", (entity.m_20185_() + (entity.m_20154_().f_82479_ * (double) 1)));
                // A zero Vec3 is passed to m_20256_ on every call in this variant too.
                entity.m_20256_(new Vec3(0, 0, 0));
                // RedSo counts calls toward the next idle sound.
                entity.getPersistentData().m_128347_(("Red" + "So"), (entity.getPersistentData().m_128459_(("Red" + "So")) + (double) 1));
                // A reset to 0 at 50 gives one idle sound per 50 calls after the first.
                if (entity.getPersistentData().m_128459_(("Red" + "So")) >= 50) {
                    entity.getPersistentData().m_128347_(("Red" + "So"), 0);
                    if (!world.m_5776_()) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                // The chant-flow idle sound uses arguments 0.8 and 0.8.
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")), SoundSource.PLAYERS, (float) 0.8, (float) 0.8);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")), SoundSource.PLAYERS,
                                        (float) 0.8, (float) 0.8, false);
                            }
                        }
                    }
                }
                {
                    // The fade ramps by 0.05 per call, the same rate as the other variants.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade
                            + 0.05;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ReversalRedFade = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The fade is clamped to 1 so it never stays above the cap between calls.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade >= 1) {
                    {
                        double _setval = 1;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ReversalRedFade = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    Vec3 _center = new Vec3(x, y, z);
                    // Same 3.0 search around (x, y, z), sorted nearest first, used to pull
                    // matching entities to the point.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.0), e -> true).stream()
                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        // Only non-caster entities with an equal RedId are moved.
                        if ((entityiterator != entity) && (entity.getPersistentData().m_128459_(("Red" + "Id")) == entityiterator.getPersistentData().m_128459_(("Red" + "Id")))) {
                            // The stored point is read back from persistent data, so it reflects
                            // this call's values.
                            entityiterator.m_6021_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")), (entity.getPersistentData().m_128459_("RedZ")));
                            // A matching ServerPlayer is also sent the point through f_8906_,
                            // keeping its own m_146908_ and m_146909_ values.
                            if (entityiterator instanceof ServerPlayer _serverPlayer)
                                _serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")),
                                        (entity.getPersistentData().m_128459_("RedZ")), entityiterator.m_146908_(), entityiterator.m_146909_());
                        }
                    }
                }
            }
        }
        // Non-Flow variant. The start plays redstarthold, picks its spawn type from the Chant
        // snapshot, and places the point from the x, y, z arguments.
        if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
            if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedBool) {
                // Each non-Flow start gets a fresh RedId with the same bounds, 1 and 9999999.
                entity.getPersistentData().m_128347_(("Red" + "Id"), Mth.m_216271_(RandomSource.m_216327_(), 1, 9999999));
                // The client-side animation here is redstarthold, not the arm-flow animation used
                // by both Flow variants.
                if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
                    ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
                            .getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
                    if (animation != null) {
                        animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "redstarthold"))));
                    }
                }
                // Player casters on the server broadcast redstarthold to each connection that
                // passes both checks.
                if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
                    List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
                    // The list's monitor is held for the whole loop, so code that synchronizes on
                    // the same list cannot change it mid-loop.
                    synchronized (connections) {
                        for (Connection conn : connections) {
                            if (!conn.m_129537_() && conn.m_129536_()) {
                                JalvirioMod.PACKET_HANDLER.sendTo(
                                        new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("redstarthold"), entity.m_19879_(), true),
                                        conn, NetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    }
                }
                // RedSo is seeded at 46, so the idle sound comes on the fourth call after the
                // start.
                entity.getPersistentData().m_128347_(("Red" + "So"), 46);
                // The redstart sound here uses arguments 0.5 and 1, matching the plain Flow
                // variant.
                if (!world.m_5776_()) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS, (float) 0.5, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redstart")), SoundSource.PLAYERS, (float) 0.5,
                                    1, false);
                        }
                    }
                }
                // The Chant flag is snapshotted into RedChant before the spawn choice, the same as
                // in the Flow variant.
                entity.getPersistentData()
                        .m_128379_(("Red" + "Chant"), (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
                // A true snapshot spawns VF_XREVERSALREDCHANTS, which the Flow variant also uses
                // for this case.
                if (entity.getPersistentData().m_128471_(("Red" + "Chant"))) {
                    if ((world instanceof ServerLevel _servlevel)) {
                        // Spawning only happens on a ServerLevel, and a null result skips the
                        // RedId copy.
                        Entity entityToSpawn = JalvirioModEntities.VF_XREVERSALREDCHANTS.get().m_262451_(_servlevel, null, null, BlockPos.m_274561_(x, y, z),
                                MobSpawnType.MOB_SUMMONED, false, false);
                        if (entityToSpawn != null) {
                            entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                            entityToSpawn.getPersistentData().m_128347_(("Red" + "Id"), entity.getPersistentData().m_128459_(("Red" + "Id")));
                            _servlevel.m_7967_(entityToSpawn);
                        }
                    }
                } else if ((world instanceof ServerLevel _servlevel)) {
                    // Without a chant, the plain VFX_REVERSAL_RED type is spawned and linked to
                    // the caster by the copied RedId.
                    Entity entityToSpawn = JalvirioModEntities.VFX_REVERSAL_RED.get().m_262451_(_servlevel, null, null, BlockPos.m_274561_(x, y, z),
                            MobSpawnType.MOB_SUMMONED, false, false);
                    if (entityToSpawn != null) {
                        entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
                        entityToSpawn.getPersistentData().m_128347_(("Red" + "Id"), entity.getPersistentData().m_128459_(("Red" + "Id")));
                        _servlevel.m_7967_(entityToSpawn);
                    }
                }
                // Chant effects read the capability flag again here and apply the same sound,
                // text, counter and shake steps as the other chant paths.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")),
                                    SoundSource.PLAYERS, (float) 0.6, 2);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, (float) 0.6, 2,
                                    false);
                        }
                    }
                    // The chant text runs before ChantTickDown, ChantNum and Focus are changed.
                    ChantTextProcedure.execute(entity);
                    {
                        // ChantTickDown is set to 5.
                        double _setval = 5;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ChantTickDown = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    {
                        // ChantNum grows by 6.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
                                + 6;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.ChantNum = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    {
                        // Focus drops by 1.
                        double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus
                                - 1;
                        entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.Focus = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                    ScreenShake.triggerShake(1.0f, 20);
                }
            }
            {
                // Setting the flag here keeps the cost and start steps from running again on later
                // non-Flow calls.
                boolean _setval = true;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.ReversalRedBool = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // The point is based on the z and x arguments plus the m_20154_ components scaled by
            // 0.9. For example, with x = 10 and components (1, 0, 0), RedX becomes 10.9 and RedZ
            // stays equal to z.
            entity.getPersistentData().m_128347_("RedZ", (z + (entity.m_20154_().f_82481_ * (double) 0.9)));
            // RedY adds a flat 1.6 to the y argument and ignores the m_20154_ y component, unlike
            // both Flow variants.
            entity.getPersistentData().m_128347_("RedY", (y + (double) 1.6));
            entity.getPersistentData().m_128347_("RedX", (x + (entity.m_20154_().f_82479_ * (double) 0.9)));
            // The zero Vec3 passed to m_20256_ is reapplied on every non-Flow call.
            entity.m_20256_(new Vec3(0, 0, 0));
            // RedSo is advanced by 1 per call, which drives the idle-sound timing.
            entity.getPersistentData().m_128347_(("Red" + "So"), (entity.getPersistentData().m_128459_(("Red" + "So")) + (double) 1));
            // Reaching 50 resets RedSo to 0 and plays the idle sound.
            if (entity.getPersistentData().m_128459_(("Red" + "So")) >= 50) {
                entity.getPersistentData().m_128347_(("Red" + "So"), 0);
                if (!world.m_5776_()) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            // The non-Flow idle sound uses arguments 0.8 and 1.
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")),
                                    SoundSource.PLAYERS, (float) 0.8, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:redidle")), SoundSource.PLAYERS, (float) 0.8, 1,
                                    false);
                        }
                    }
                }
            }
            {
                // The fade ramps by 0.05 per call here as well.
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade
                        + 0.05;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.ReversalRedFade = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // The fade is capped at exactly 1 once the increment reaches or passes it.
            if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ReversalRedFade >= 1) {
                {
                    double _setval = 1;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.ReversalRedFade = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
            {
                Vec3 _center = new Vec3(x, y, z);
                // Entities within 3.0 of (x, y, z) are gathered and sorted nearest first.
                List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.0), e -> true).stream()
                        .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                for (Entity entityiterator : _entfound) {
                    // The caster is skipped, and only holders of its current RedId are moved.
                    if ((entityiterator != entity) && (entity.getPersistentData().m_128459_(("Red" + "Id")) == entityiterator.getPersistentData().m_128459_(("Red" + "Id")))) {
                        // Each match is moved to the stored point with m_6021_.
                        entityiterator.m_6021_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")), (entity.getPersistentData().m_128459_("RedZ")));
                        // ServerPlayers are additionally sent the point through f_8906_ with their
                        // own m_146908_ and m_146909_ values.
                        if (entityiterator instanceof ServerPlayer _serverPlayer)
                            _serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("RedX")), (entity.getPersistentData().m_128459_("RedY")),
                                    (entity.getPersistentData().m_128459_("RedZ")), entityiterator.m_146908_(), entityiterator.m_146909_());
                    }
                }
            }
        }
    }
}
