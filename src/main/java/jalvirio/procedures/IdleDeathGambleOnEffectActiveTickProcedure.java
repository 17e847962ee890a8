/*
 * Drives a three-reel slot sequence for an entity. It keeps three counters in the entity's
 * persistent data and three reel values in its player-variables capability. Every second call
 * advances one rotation step, and reel three cycles from 0 to 6 on each step. Reel one cycles
 * until step 14 and reel two until step 28, and each then locks to a rolled number. After step 42,
 * reel three is compared with that number: a match plays win sounds, runs a command and later
 * swaps the gamble effect for a jackpot effect. A miss plays a low sound on each call and, after
 * 20 calls, rerolls every reel and restarts the cycle.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class IdleDeathGambleOnEffectActiveTickProcedure {
	/**
	 * All progress lives on the entity between calls, so each call moves the sequence forward by
	 * one tick; a null entity ends the call with nothing changed.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Counts calls; the step check below fires when this reaches 2, so one rotation step
		// happens every two calls and 42 steps take 84 calls.
		entity.getPersistentData().m_128347_("IdleDeathGambleNum", entity.getPersistentData().m_128459_("IdleDeathGambleNum") + 1);
		// This runs on each call that starts with two steps done, which is two calls in a row, so
		// the second roll overwrites the first; it lands well before step 14, where the first lock
		// reads it.
		if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") == 2) {
			entity.getPersistentData().m_128347_("IdleDeathGambleRandNum", Mth.m_216271_(RandomSource.m_216327_(), (int) 0, (int) 6));
			// A 5 is rolled a second time, and the reroll can be 5 again, so a 5 comes out with
			// chance 1/7 × 1/7 = 1/49 instead of 1/7.
			if (5 == entity.getPersistentData().m_128459_("IdleDeathGambleRandNum"))
				entity.getPersistentData().m_128347_("IdleDeathGambleRandNum", Mth.m_216271_(RandomSource.m_216327_(), (int) 0, (int) 6));
		}
		// Steps only while fewer than 42 steps are done; once 42 is reached the call counter keeps
		// rising, but control always goes to the else branch below.
		if (entity.getPersistentData().m_128459_("IdleDeathGambleNum") >= 2 && !(entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") >= 42)) {
			entity.getPersistentData().m_128347_("IdleDeathGambleNumRotations", entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") + 1);
			entity.getPersistentData().m_128347_("IdleDeathGambleNum", 0);
			// Reel three advances on every step and wraps from 6 to 0, so whole values 0 to 6 form
			// a cycle of 7; 42 steps are six full cycles, which bring it back to its starting
			// value if nothing else changes it. Without the capability, the read falls back to a
			// fresh default object and the write is skipped.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum3 >= 6) {
				{
					double _setval = 0.0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.JackpotNum3 = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum3 + 1.0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.JackpotNum3 = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Steps 28 to 41 leave reel two alone; only step 28 writes the rolled number into it,
			// so reel two keeps that value to the end of the cycle.
			if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") >= 28) {
				if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") == 28) {
					{
						double _setval = entity.getPersistentData().m_128459_("IdleDeathGambleRandNum");
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.JackpotNum2 = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					// The sound plays only on the logical server; passing a null player to the
					// level call sends it to all nearby players.
					if (!world.m_5776_() && world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")),
									SoundSource.PLAYERS, 1, 0.4f);
						} else {
							_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 1, 0.4f, false);
						}
					}
				}
			} else {
				// Below step 28, reel two cycles the same way as reel three, including on step 14
				// itself.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum2 >= 6) {
					{
						double _setval = 0.0;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.JackpotNum2 = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else {
					{
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum2 + 1.0;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.JackpotNum2 = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Reel one cycles on steps 1 to 13, takes the rolled number at step 14, then stays
				// fixed for the rest of the cycle.
				if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") >= 14) {
					if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") == 14) {
						{
							double _setval = entity.getPersistentData().m_128459_("IdleDeathGambleRandNum");
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum1 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						if (!world.m_5776_() && world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 1, 0.4f);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, 1, 0.4f,
										false);
							}
						}
					}
				} else {
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum1 >= 6) {
						{
							double _setval = 0.0;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum1 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					} else {
						{
							double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum1 + 1.0;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum1 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				}
			}
		} else {
			// This is reached either on the off call between steps, where nothing happens, or
			// after step 42, where the result is decided on every call.
			if (entity.getPersistentData().m_128459_("IdleDeathGambleNumRotations") >= 42) {
				// A win needs only reel three to equal the rolled number; the two locked reels are
				// not compared.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).JackpotNum3 == entity.getPersistentData().m_128459_("IdleDeathGambleRandNum")) {
					// Clearing the step count means this branch runs once per win, and spinning
					// starts over while the delayed task below is pending.
					entity.getPersistentData().m_128347_("IdleDeathGambleNumRotations", 0);
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")),
										SoundSource.PLAYERS, (float) 0.3, 0.4f);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, (float) 0.3, 0.4f,
										false);
							}
						}
						// A second sound from the mod's own registry plays right after the pickup
						// sound, at full volume and normal pitch.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:idledeathgamblering")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:idledeathgamblering")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					{
						Entity _ent = entity;
						// Runs only on the server and only when the entity has a server. The
						// source uses the entity's position, rotation, name and level with
						// permission level 4, so @s in the command targets this entity.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
									_ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
									_ent),
									(("/photon fx " + "photon:jackpotwin" + " entity @s 0 1 0 0 0 0 0 true true")));
						}
					}
					// After a delay of 25 through the mod's queued server work, the jackpot effect
					// is given for 20 × 60 = 1200 ticks (60 seconds at 20 ticks per second) at
					// amplifier 1, and the gamble effect is then removed.
					JalvirioMod.queueServerWork(25, () -> {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance((MobEffect) JalvirioModMobEffects.JACK_POT.get(), (int) (20 * 60), (int) 1));
						if (entity instanceof LivingEntity _entity)
							_entity.m_21195_((MobEffect) JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get());
					});
				} else {
					// On a miss, this low-pitched sound plays on every call until the counter
					// below reaches 20.
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")),
										SoundSource.PLAYERS, (float) 0.3, (float) 0.1);
							} else {
								_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.experience_orb.pickup")), SoundSource.PLAYERS, (float) 0.3,
										(float) 0.1, false);
							}
						}
					}
					// The last step cleared the call counter, so the miss lasts 20 calls: for
					// example, calls 1 to 19 only play the sound, and call 20 rerolls and resets.
					if (entity.getPersistentData().m_128459_("IdleDeathGambleNum") >= 20) {
						{
							// Each reel gets a fresh random start from 0 to 6, which is also the
							// value reel three returns to after the next 42 steps.
							double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), (int) 0, (int) 6);
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum3 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						{
							double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), (int) 0, (int) 6);
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum2 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						{
							double _setval = (double) Mth.m_216271_(RandomSource.m_216327_(), (int) 0, (int) 6);
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.JackpotNum1 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						entity.getPersistentData().m_128347_("IdleDeathGambleNumRotations", 0);
						// 10 lies outside 0 to 6, so no reel value can equal it until step 2 rolls
						// a new number.
						entity.getPersistentData().m_128347_("IdleDeathGambleRandNum", 10);
						// Clearing the call counter restarts the two-call step rhythm, and with
						// the step count cleared just above, the next cycle begins at step 0.
						entity.getPersistentData().m_128347_("IdleDeathGambleNum", 0);
					}
				}
			}
		}
	}
}
