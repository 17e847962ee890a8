/*
 * Runs one step of a field around (x, y, z) for the given entity. It reads and writes the entity's
 * PLAYER_VARIABLES capability and its persistent data. The InfinityToggled flag picks the mode.
 * When the flag is set, the nearby effect fires only when a roll with bounds 1 and 4 comes up 1,
 * and each call costs 2 CursedEnegry. When it is clear, the effect fires on every call and costs 2
 * CursedEnegry, or 8 if Flow is set. Both modes share the InfinityTimer counter that paces the
 * looping sound. Where the capability is absent, reads fall back to a fresh PlayerVariables and
 * every capability write is skipped.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class InfinityProcedureProcedure {
    /**
     * x, y and z are the centre of every entity search and are not read from the entity, so the
     * caller decides where the field sits. The caster is left out of each search by identity
     * comparison, so any other entity of any type is affected.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        if (true) {
            // The roll is redone on every call, so the stored value reflects only the latest call.
            // Both modes below test it for 1 right after.
            entity.getPersistentData().m_128347_("LitmitLessMastery", (Mth.m_216271_(RandomSource.m_216327_(), 1, 50)));
        }
        // Set to true on every call, whichever branch runs afterwards.
        entity.getPersistentData().m_128379_("InfinityToggledCC", true);
        // With no capability attached, a fresh PlayerVariables decides the mode, and the writes in
        // either branch then do nothing.
        if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InfinityToggled) {
            if (entity.getPersistentData().m_128459_("LitmitLessMastery") == 1) {
                {
                    // The new value is computed before the write because the lambda needs an
                    // effectively final copy. The write and syncPlayerVariables run only when the
                    // capability is present.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp + 1;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.InnateMasteryXp = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
            // Everything from the search through the timer and sound is gated on this roll. The
            // CursedEnegry cost further down is not gated, so it is paid on every call in this
            // mode.
            entity.getPersistentData().m_128347_("InfinityRan", (Mth.m_216271_(RandomSource.m_216327_(), 1, 4)));
            if (entity.getPersistentData().m_128459_("InfinityRan") == 1) {
                {
                    Vec3 _center = new Vec3(x, y, z);
                    // The search area is a zero-size box at the centre, grown by Output / 9 / 2.
                    // For example, Output 90 gives a reach of 5. Each entity found is handled
                    // independently, so the distance sort does not change the outcome.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 9 / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if ((entityiterator) != entity) {
                            {
                                Entity _ent = entityiterator;
                                // The motion of everything else in range is divided by 1.5 on
                                // each hit.
                                _ent.m_20256_(new Vec3(_ent.m_20184_().m_7096_() / 1.5, _ent.m_20184_().m_7098_() / 1.5, _ent.m_20184_().m_7094_() / 1.5));
                            }
                        }
                    }
                }
                // Output tiers add a stronger effect close in. At 90 or more, other entities
                // within 2 get a zero vector. From 70 to 89 the reach is 1.5 and an effect is also
                // applied. Below 70, only the scaling above happens.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output >= 90) {
                    {
                        Vec3 _center = new Vec3(x, y, z);
                        List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            if ((entityiterator) != entity) {
                                {
                                    Entity _ent = entityiterator;
                                    _ent.m_20256_(new Vec3(0, 0, 0));
                                }
                            }
                        }
                    }
                } else {
                    if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output >= 70) {
                        {
                            Vec3 _center = new Vec3(x, y, z);
                            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                            for (Entity entityiterator : _entfound) {
                                if ((entityiterator) != entity) {
                                    {
                                        Entity _ent = entityiterator;
                                        _ent.m_20256_(new Vec3(0, 0, 0));
                                    }
                                    {
                                        Entity _entity = entityiterator;
                                        if (_entity instanceof LivingEntity _livEnt) {
                                            // The effect lasts 5 ticks at amplifier 3 with both
                                            // flags false. It is applied only when m_5776_() on
                                            // that entity's level is false.
                                            if (!_livEnt.m_9236_().m_5776_())
                                                _livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 5, 3, false, false));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // InfinityTimer is shared with the other mode, so a count left there carries over.
                // A value of 12 from the other mode makes the first increment here reach 13, which
                // is at least 7, so the sound plays and the timer resets at once.
                entity.getPersistentData().m_128347_("InfinityTimer", (entity.getPersistentData().m_128459_("InfinityTimer") + 1));
                // In this mode the timer advances only on a winning roll, so the sound fires on
                // every seventh success, not every seventh call.
                if (entity.getPersistentData().m_128459_("InfinityTimer") >= 7) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            // m_5594_ with a null player is used when m_5776_() is false, and
                            // m_7785_ otherwise. Both use volume 0.5 and pitch 1.
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1, false);
                        }
                    }
                    entity.getPersistentData().m_128347_("InfinityTimer", 0);
                }
            }
            {
                // Charged on every call in this mode, including calls where the 1-and-4 roll
                // missed. The value is read, reduced and written back with a sync.
                double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 2;
                entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.CursedEnegry = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else {
            // This gives the same mastery reward as in the toggled mode, so the roll can pay out
            // in either mode.
            if (entity.getPersistentData().m_128459_("LitmitLessMastery") == 1) {
                {
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp + 1;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.InnateMasteryXp = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
            // Without Flow the field only slows things down. With Flow, the branch below pushes
            // things outward and costs more.
            if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
                {
                    Vec3 _center = new Vec3(x, y, z);
                    // Reach is Output / 15 / 2, so Output 90 gives 3. The horizontal components
                    // are divided by 1.5 and the vertical one is set to 0.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 15 / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if ((entityiterator) != entity) {
                            {
                                Entity _ent = entityiterator;
                                _ent.m_20256_(new Vec3(_ent.m_20184_().m_7096_() / 1.5, 0, _ent.m_20184_().m_7094_() / 1.5));
                            }
                        }
                    }
                }
                // These are the same tiers as the toggled mode but with shorter reach: 1.5 at
                // Output 90 or more, and 1 from 70 to 89. No effect is applied here.
                if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output >= 90) {
                    {
                        Vec3 _center = new Vec3(x, y, z);
                        List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            if ((entityiterator) != entity) {
                                {
                                    Entity _ent = entityiterator;
                                    _ent.m_20256_(new Vec3(0, 0, 0));
                                }
                            }
                        }
                    }
                } else {
                    if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output >= 70) {
                        {
                            Vec3 _center = new Vec3(x, y, z);
                            List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                            for (Entity entityiterator : _entfound) {
                                if ((entityiterator) != entity) {
                                    {
                                        Entity _ent = entityiterator;
                                        _ent.m_20256_(new Vec3(0, 0, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                entity.getPersistentData().m_128347_("InfinityTimer", (entity.getPersistentData().m_128459_("InfinityTimer") + 1));
                // The threshold is 18 here because the timer advances on every call in this mode,
                // not just on a winning roll.
                if (entity.getPersistentData().m_128459_("InfinityTimer") >= 18) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1, false);
                        }
                    }
                    entity.getPersistentData().m_128347_("InfinityTimer", 0);
                }
                {
                    // This costs the same 2 per call as the toggled mode.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 2;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.CursedEnegry = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else {
                {
                    Vec3 _center = new Vec3(x, y, z);
                    // Reach is Output / 12 / 2, so Output 96 gives 4.
                    List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 12 / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : _entfound) {
                        if ((entityiterator) != entity) {
                            {
                                Entity _ent = entityiterator;
                                _ent.m_20256_(new Vec3(_ent.m_20184_().m_7096_() / 1.5, 0, _ent.m_20184_().m_7094_() / 1.5));
                            }
                            {
                                Entity _ent = entityiterator;
                                // The push grows with horizontal offset from the caster and always
                                // adds 0.05 upward. For example, with Output 76 the x factor is 76
                                // / 76 + 0.3 = 1.3. An entity 4 further along m_20185_ with the
                                // same m_20189_ then gets (4 / 2 × 1.3, 0.05, 0) = (2.6, 0.05, 0).
                                _ent.m_20256_(new Vec3((entityiterator.m_20185_() - entity.m_20185_()) / 2 * ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 76 + 0.3), 0.05, (entityiterator.m_20189_() - entity.m_20189_()) / 2 * ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 75 + 0.3)));
                            }
                        }
                    }
                }
                entity.getPersistentData().m_128347_("InfinityTimer", (entity.getPersistentData().m_128459_("InfinityTimer") + 1));
                // This is the same every-call timer as the non-Flow path, with the same threshold
                // of 18.
                if (entity.getPersistentData().m_128459_("InfinityTimer") >= 18) {
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:infinityloop")), SoundSource.PLAYERS, 0.5f, 1, false);
                        }
                    }
                    entity.getPersistentData().m_128347_("InfinityTimer", 0);
                }
                {
                    // This push mode costs 8 per call, four times the other paths.
                    double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 8;
                    entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.CursedEnegry = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
        }
    }
}
