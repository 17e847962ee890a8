/*
 * Runs a two-mode ability for a caster entity that pulls nearby entities toward a point and then
 * ends in a burst. Each call first updates the caster's capability fields and persistent-data tags
 * and plays a cast sound. It then branches on the capability's Chant flag: the chant mode sets a
 * 15.0 cooldown, raises DamageValue to InnateDamageBoost + 9 and uses larger areas, while the
 * other mode sets 5.0 and keeps InnateDamageBoost + 3. Both modes summon visual entities through
 * server commands, then schedule a chain of nested queueServerWork steps that repeatedly call
 * m_5997_ on entities toward a stored point. The final step runs only if Flow is still set; it
 * damages entities, moves them away from the point and may turn grass into dirt.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.entity.VFXLapseBlueSimpleEntity;
import jalvirio.entity.VFXSimpleLapseBlueFlowExplosionEntity;
import jalvirio.entity.VfxLapseBlueChantEntity;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
 * Holds only the static execute entry point and keeps no fields; everything the scheduled steps
 * share lives on the caster's persistent data and capability.
 */
public class LapseBlueProcedure {
	/**
	 * x, y and z are the cast position and are captured by the scheduled lambdas as the centre for
	 * block changes, while the pull and damage centre is re-read from LapseBlueX/Y/Z each time a
	 * step runs. Every capability read falls back to a fresh PlayerVariables when the capability
	 * is absent, while every write goes through ifPresent and is skipped in that case.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only living casters get the m_21011_ call with the main hand; other entities still go
		// through the rest of the cast.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, true);
		{
			// Adds the Mth.m_216271_ roll with bounds 1 and 4 to InnateMasteryXp. The sum is
			// computed before the write, so when the capability is missing the value is worked out
			// from a default instance and then discarded.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
					+ Mth.m_216271_(RandomSource.m_216327_(), 1, 4);
			// syncPlayerVariables runs after each single field change in this method, so one cast
			// sends several syncs in a row rather than one at the end.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((JalvirioModVariables.PlayerVariables) capability).InnateMasteryXp = _setval;
				((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			CompoundTag _tag = entity.getPersistentData();
			// LapseBlueWait is set to 2 on every cast, whatever the mode; nothing in this method
			// reads it back.
			_tag.m_128347_("LapseBlueWait", 2);
		}
		{
			CompoundTag _tag = entity.getPersistentData();
			// The stored target point sits 2 units along m_20154_ from the call position. Example:
			// x = 10 with an X component of 0.5 stores 11. Every delayed pull and the final burst
			// read these three tags back, so a second cast before a chain ends also moves the
			// target of the first chain.
			_tag.m_128347_("LapseBlueX", x + entity.m_20154_().f_82479_ * 2);
		}
		{
			CompoundTag _tag = entity.getPersistentData();
			// Y gets the same 2 times the component, plus 1. Example: y = 64 with a Y component of
			// 0 stores 65.
			_tag.m_128347_("LapseBlueY", y + entity.m_20154_().f_82480_ * 2 + 1);
		}
		{
			CompoundTag _tag = entity.getPersistentData();
			_tag.m_128347_("LapseBlueZ", z + entity.m_20154_().f_82481_ * 2);
		}
		{
			// Sets the short-mode DamageValue to InnateDamageBoost + 3. The chant branch
			// overwrites it with + 9 before any damage is dealt, because damage happens only in
			// the final scheduled step.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 3;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((JalvirioModVariables.PlayerVariables) capability).DamageValue = _setval;
				((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			// LapseBlueFade is a fixed 0.7 on every cast, in both modes.
			double _setval = 0.7;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((JalvirioModVariables.PlayerVariables) capability).LapseBlueFade = _setval;
				((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		// The LAPSE_BLUE_FADE effect is added only for a living caster whose m_9236_().m_5776_()
		// is false. It uses duration argument 60, amplifier argument 1 and both boolean flags
		// false.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.LAPSE_BLUE_FADE.get(), 60, 1, false, false));
		if (!world.m_5776_() && world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// Plays jalvirio:lapseblue at the call position with volume 1 and pitch 1.3 in the
				// NEUTRAL category. The sound is looked up in the Forge sound registry by its
				// name.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblue")), SoundSource.NEUTRAL, 1, 1.3f);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblue")), SoundSource.NEUTRAL, 1, 1.3f, false);
			}
		}
		// Chant is read once here to pick the mode. The scheduled chain inside each branch never
		// checks it again, so changing Chant mid-chain does not switch which chain runs.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
			// Passes 15.0 to AbilityCooldownSetProcedure, against 5.0 in the other mode.
			// ChantTextProcedure is then called with the caster only.
			AbilityCooldownSetProcedure.execute(entity, 15.0);
			ChantTextProcedure.execute(entity);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// Adds an anvil landing sound at volume 0.6 and pitch 2 in the PLAYERS
					// category on every chant cast, on top of the NEUTRAL cast sound.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, (float) 0.6, 2);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, (float) 0.6, 2, false);
				}
			}
			{
				// ChantTickDown is set to a fixed 5 on each chant cast, not added to.
				double _setval = 5;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((JalvirioModVariables.PlayerVariables) capability).ChantTickDown = _setval;
					((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
			{
				// ChantNum grows by 6 per chant cast, with no upper bound in this method.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum + 6;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((JalvirioModVariables.PlayerVariables) capability).ChantNum = _setval;
					((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
			{
				// Focus drops by 1 per chant cast with no floor here, so a Focus of 0 becomes -1.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((JalvirioModVariables.PlayerVariables) capability).Focus = _setval;
					((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
			// Called on every chant cast with arguments 1F and 20, before any block or entity
			// work.
			ScreenShake.triggerShake(1F, 20);
			{
				// DamageValue is replaced, not increased. Example: a boost of 2 gives 11, which
				// the final step later divides by the term built from m_21230_.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 9;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((JalvirioModVariables.PlayerVariables) capability).DamageValue = _setval;
					((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
			// Flow is read here for the immediate block changes and the explosion summon, and read
			// again in the final step for the burst, so the two results can differ if Flow changes
			// in between.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
				// WorldDestruction comes from the per-world MapVariables and gates every block
				// change in this procedure.
				if (JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
					// randomly break soft blocks in a cube around the caster
					int horizontalRadiusSquare = 6;
					// The loops cover a cube from -6 to 6 on each axis, 13 by 13 by 13 = 2197
					// positions. The cube is centred on the call position, not on the stored
					// target.
					int verticalRadiusSquare = 6;
					for (int yi = -verticalRadiusSquare; yi <= verticalRadiusSquare; yi++) {
						for (int xi = -horizontalRadiusSquare; xi <= horizontalRadiusSquare; xi++) {
							for (int zi = -horizontalRadiusSquare; zi <= horizontalRadiusSquare; zi++) {
								BlockPos _bpos = BlockPos.m_274561_(x + xi, y + yi, z + zi);
								// A position qualifies when its m_60800_ value lies between 0 and
								// 2 inclusive and the Mth.m_216271_ roll with bounds 1 and 5
								// equals 1. Negative m_60800_ values fail the first test. The
								// state is fetched again with m_8055_ for each test and for the
								// m_46796_ call.
								if (world.m_8055_(_bpos).m_60800_(world, _bpos) >= 0 && world.m_8055_(_bpos).m_60800_(world, _bpos) <= 2 && Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
									world.m_46796_(2001, _bpos, Block.m_49956_(world.m_8055_(_bpos)));
									// Sets Blocks.f_50016_'s default state with flag 3. This comes
									// after m_46796_, so Block.m_49956_ was given the old state.
									world.m_7731_(_bpos, Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
					}
				}
				// Runs only when m_9236_().m_5776_() is false and m_20194_() is non-null. The
				// command source has permission level 4 and the caster as its entity. The caret
				// offset ^ ^ ^2.6 is resolved from the source's rotation, taken from m_20155_,
				// around a point 1.6 above the source position.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("/execute positioned ~ ~1.6 ~ run summon jalvirio:vfx_lapse_blue_chant_explosion ^ ^ ^2.6 {number:"
									+ new DecimalFormat("#").format(entity.getPersistentData().m_128459_("LapseBlueID")) + "}"));
			}
			// jalvirio:vfx_lapse_blue_chant is summoned on every chant cast, Flow or not. The
			// number tag is LapseBlueID passed through DecimalFormat("#"), which drops the
			// fraction: 7.0 becomes 7, and under its default half-even rounding 2.5 becomes 2.
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
						("/execute positioned ~ ~1.6 ~ run summon jalvirio:vfx_lapse_blue_chant ^ ^ ^2.6 {number:"
								+ new DecimalFormat("#").format(entity.getPersistentData().m_128459_("LapseBlueID")) + "}"));
			{
				// The first pull runs at once. Entities near the stored point are listed nearest
				// first by m_20238_ to the centre. The order does not change the outcome, since
				// each entity's vector depends only on its own position.
				final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
				// The box starts as the single centre point and is grown by m_82400_ with (Output
				// / 16 + 10) / 2. Example: Output 32 gives (2 + 10) / 2 = 6, and Output 0 still
				// gives 5. Output is re-read at every step, so a change between steps resizes
				// later queries.
				List<Entity> _entfound = world.m_6443_(Entity.class,
						new AABB(_center, _center)
								.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
						e -> true)
						.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The caster and any VfxLapseBlueChantEntity are skipped; every other entity
					// the query returns gets the m_5997_ call.
					if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
						// Each axis gets one fifth of the offset toward the stored point. Example:
						// an entity at X 20 with stored X 10 gets -2, and at X 11 it gets -0.2, so
						// the vector shrinks as the entity nears the centre.
						entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
								(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
					}
				}
			}
			// The second pull is queued with delay 2. Each later step is queued from inside the
			// one before, so the twelve queued pulls run strictly in order, each 2 after the
			// previous, and the final step follows the last of them.
			JalvirioMod.queueServerWork(2, () -> {
				{
					final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
					// Uses the same box formula as the immediate pull. An entity that has left the
					// box since the last step gets no call from this one.
					List<Entity> _entfound = world.m_6443_(Entity.class,
							new AABB(_center, _center)
									.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
							e -> true)
							.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
							entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
									(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
						}
					}
				}
				// The third pull runs after two nested delays of 2, 4 in total.
				JalvirioMod.queueServerWork(2, () -> {
					{
						final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
						List<Entity> _entfound = world.m_6443_(Entity.class,
								new AABB(_center, _center)
										.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
								e -> true)
								.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
								entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
										(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
							}
						}
					}
					// The fourth pull runs after three nested delays, 6 in total.
					JalvirioMod.queueServerWork(2, () -> {
						{
							final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
							List<Entity> _entfound = world.m_6443_(Entity.class,
									new AABB(_center, _center)
											.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
									e -> true)
									.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
									entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
											(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
								}
							}
						}
						// The fifth pull runs after 8 in summed delays.
						JalvirioMod.queueServerWork(2, () -> {
							{
								final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
								List<Entity> _entfound = world.m_6443_(Entity.class,
										new AABB(_center, _center)
												.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
										e -> true)
										.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
										entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
												(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
									}
								}
							}
							// The sixth pull runs after 10 in summed delays.
							JalvirioMod.queueServerWork(2, () -> {
								{
									final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
											entity.getPersistentData().m_128459_("LapseBlueZ"));
									List<Entity> _entfound = world.m_6443_(Entity.class,
											new AABB(_center, _center)
													.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
											e -> true)
											.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
											entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
													(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
										}
									}
								}
								// The seventh pull runs after 12 in summed delays.
								JalvirioMod.queueServerWork(2, () -> {
									{
										final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
												entity.getPersistentData().m_128459_("LapseBlueZ"));
										List<Entity> _entfound = world.m_6443_(Entity.class,
												new AABB(_center, _center)
														.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10)
																/ 2),
												e -> true)
												.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
												entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
														(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
											}
										}
									}
									// The eighth pull runs after 14 in summed delays.
									JalvirioMod.queueServerWork(2, () -> {
										{
											final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
													entity.getPersistentData().m_128459_("LapseBlueZ"));
											List<Entity> _entfound = world.m_6443_(Entity.class,
													new AABB(_center, _center)
															.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10)
																	/ 2),
													e -> true)
													.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
											for (Entity entityiterator : _entfound) {
												if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
													entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
															(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
												}
											}
										}
										// The ninth pull runs after 16 in summed delays.
										JalvirioMod.queueServerWork(2, () -> {
											{
												final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
														entity.getPersistentData().m_128459_("LapseBlueZ"));
												List<Entity> _entfound = world.m_6443_(Entity.class,
														new AABB(_center, _center)
																.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
														e -> true)
														.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
												for (Entity entityiterator : _entfound) {
													if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
														entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
													}
												}
											}
											// The tenth pull runs after 18 in summed delays.
											JalvirioMod.queueServerWork(2, () -> {
												{
													final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
															entity.getPersistentData().m_128459_("LapseBlueZ"));
													List<Entity> _entfound = world.m_6443_(Entity.class,
															new AABB(_center, _center)
																	.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
															e -> true)
															.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
													for (Entity entityiterator : _entfound) {
														if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
															entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																	(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																	(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
														}
													}
												}
												// The eleventh pull runs after 20 in summed delays.
												JalvirioMod.queueServerWork(2, () -> {
													{
														final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																entity.getPersistentData().m_128459_("LapseBlueZ"));
														List<Entity> _entfound = world.m_6443_(Entity.class,
																new AABB(_center, _center)
																		.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
																e -> true)
																.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
														for (Entity entityiterator : _entfound) {
															if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
																entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																		(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																		(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
															}
														}
													}
													// The twelfth pull runs after 22 in summed delays.
													JalvirioMod.queueServerWork(2, () -> {
														{
															final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																	entity.getPersistentData().m_128459_("LapseBlueZ"));
															List<Entity> _entfound = world.m_6443_(Entity.class,
																	new AABB(_center, _center)
																			.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
																	e -> true)
																	.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
															for (Entity entityiterator : _entfound) {
																if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
																	entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																			(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																			(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
																}
															}
														}
														// The thirteenth and last pull of the chant mode
														// runs after 24 in summed delays, counting the
														// immediate one as the first.
														JalvirioMod.queueServerWork(2, () -> {
															{
																final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																		entity.getPersistentData().m_128459_("LapseBlueZ"));
																List<Entity> _entfound = world.m_6443_(Entity.class,
																		new AABB(_center, _center)
																				.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 16.0 + 10) / 2),
																		e -> true)
																		.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
																for (Entity entityiterator : _entfound) {
																	if (entityiterator != entity && !(entityiterator instanceof VfxLapseBlueChantEntity)) {
																		entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																				(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																				(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
																	}
																}
															}
															// The final step runs after 26 in summed delays.
															// Flow is read again here; if it is now false, the
															// chain ends with no sound, damage or block change.
															JalvirioMod.queueServerWork(2, () -> {
																if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
																	// The two explosion sounds are queued 1 later. The
																	// damage and m_5997_ calls below run immediately in
																	// this step, so they come before the sounds.
																	JalvirioMod.queueServerWork(1, () -> {
																		if (world instanceof Level _level) {
																			if (!_level.m_5776_()) {
																				// Uses the stored target converted by
																				// BlockPos.m_274561_, while the m_7785_ branch
																				// passes the exact doubles.
																				_level.m_5594_(null,
																						BlockPos.m_274561_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																								entity.getPersistentData().m_128459_("LapseBlueZ")),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblueexplosion")), SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.m_7785_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																						entity.getPersistentData().m_128459_("LapseBlueZ"),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblueexplosion")), SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		// Adds entity.generic.explode at volume 0.3 and
																		// pitch 1.2, on top of the
																		// jalvirio:lapseblueexplosion sound at volume 1.
																		if (world instanceof Level _level) {
																			if (!_level.m_5776_()) {
																				_level.m_5594_(null,
																						BlockPos.m_274561_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																								entity.getPersistentData().m_128459_("LapseBlueZ")),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 0.3, (float) 1.2);
																			} else {
																				_level.m_7785_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																						entity.getPersistentData().m_128459_("LapseBlueZ"),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 0.3, (float) 1.2, false);
																			}
																		}
																	});
																	{
																		// The damage box uses (Output / 15 + 9) / 2, which
																		// differs from the pull box. Example: Output 30
																		// gives 11 / 2 = 5.5 here against 11.875 / 2 =
																		// 5.9375 for the pulls, so an entity near the pull
																		// box's edge can be pulled yet take no damage.
																		final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																				entity.getPersistentData().m_128459_("LapseBlueZ"));
																		List<Entity> _entfound = world
																				.m_6443_(Entity.class,
																						new AABB(_center, _center).m_82400_(
																								((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 15.0 + 9)
																										/ 2),
																						e -> true)
																				.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
																		for (Entity entityiterator : _entfound) {
																			// Skips the caster, any
																			// VFXSimpleLapseBlueFlowExplosionEntity and any
																			// VfxLapseBlueChantEntity. Every other entity in the
																			// box, living or not, is damaged with the
																			// jalvirio:normal_damage type and the caster as
																			// source entity.
																			if (entityiterator != entity && !(entityiterator instanceof VFXSimpleLapseBlueFlowExplosionEntity)
																					&& !(entityiterator instanceof VfxLapseBlueChantEntity)) {
																				// Damage is DamageValue / (1 + a / (5 + DamageValue
																				// / 4)), where a is the m_21230_ value for living
																				// targets and 0 for others. Example: DamageValue 9
																				// with a = 4 gives 9 / (1 + 4 / 7.25) ≈ 5.80. A
																				// non-living target takes the full 9.
																				entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
																						.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
																						(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
																								/ (1 + ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																										null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4)))));
																				// The vector points away from the stored point: X
																				// and Z are each half the offset times (Output / 32
																				// + 5), and Y is a fixed 0.5. Example: Output 64
																				// with an X offset of 4 gives 4 / 2 * 7 = 14. An
																				// entity exactly at the centre gets only the 0.5.
																				entityiterator.m_5997_((entityiterator.m_20185_() - entity.getPersistentData().m_128459_("LapseBlueX")) / 2
																						* ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 32.0 + 5), 0.5,
																						(entityiterator.m_20189_() - entity.getPersistentData().m_128459_("LapseBlueZ")) / 2
																								* ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 32.0 + 5));
																			}
																		}
																	}
																	// Grass conversion needs Output strictly above 30
																	// plus WorldDestruction, so Output 30 itself does
																	// nothing. Output is read at this step, not at cast
																	// time.
																	if (30 < (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output
																			&& JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
																		// turn some grass in a sphere around the caster into dirt
																		int horizontalRadiusSphere = 8;
																		// Radius 8 on every axis. The loops visit 17
																		// positions per axis and keep only those inside the
																		// ellipsoid tested below, around the call-time x, y,
																		// z captured by the lambda.
																		int verticalRadiusSphere = 8;
																		for (int yi = -verticalRadiusSphere; yi <= verticalRadiusSphere; yi++) {
																			for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
																				for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
																					// The normalised squared distance here works out to
																					// (xi² + yi² + zi²) / 64. Example: (8, 0, 0) gives
																					// exactly 1 and is kept, while (6, 6, 0) gives 72 /
																					// 64 = 1.125 and is skipped.
																					double distanceSq = (double) (xi * xi) / (horizontalRadiusSphere * horizontalRadiusSphere) + (double) (yi * yi) / (verticalRadiusSphere * verticalRadiusSphere)
																							+ (double) (zi * zi) / (horizontalRadiusSphere * horizontalRadiusSphere);
																					BlockPos _bpos = BlockPos.m_274561_(x + xi, y + yi, z + zi);
																					// Only positions whose m_60734_() is Blocks.f_50440_
																					// qualify, and then only when the roll with bounds 1
																					// and 3 equals 1.
																					if (distanceSq <= 1.0 && world.m_8055_(_bpos).m_60734_() == Blocks.f_50440_ && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
																						// m_46796_ gets the Blocks.f_50493_ default state,
																						// not the state being replaced.
																						world.m_46796_(2001, _bpos, Block.m_49956_(Blocks.f_50493_.m_49966_()));
																						BlockState _bs = Blocks.f_50493_.m_49966_();
																						BlockState _bso = world.m_8055_(_bpos);
																						// Copies each property of the old state onto the new
																						// one by name. The new block's state definition is
																						// searched with m_61081_ using the old property's
																						// m_61708_ name, and properties with no match are
																						// skipped.
																						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
																							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
																							if (_property != null && _bs.m_61143_(_property) != null)
																								try {
																									// If m_61124_ throws for a value the target property
																									// cannot take, the exception is swallowed and _bs
																									// keeps its previous value, so one failed copy does
																									// not stop the rest.
																									_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
																								} catch (Exception e) {
																								}
																						}
																						// Writes the built state with flag 3, then calls
																						// m_46672_ with whatever block is at the position
																						// after the write.
																						world.m_7731_(_bpos, _bs, 3);
																						if (world instanceof Level _level)
																							_level.m_46672_(_bpos, _level.m_8055_(_bpos).m_60734_());
																						if (world instanceof Level _level) {
																							if (!_level.m_5776_()) {
																								// Plays block.grass.break at volume 0.6 and pitch
																								// 1.1 for each converted position, so a large
																								// conversion plays many sounds in one step.
																								_level.m_5594_(null, _bpos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundSource.BLOCKS,
																										(float) 0.6, (float) 1.1);
																							} else {
																								// This branch passes the exact offset doubles
																								// instead of the BlockPos.
																								_level.m_7785_(x + xi, y + yi, z + zi,
																										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundSource.BLOCKS, (float) 0.6, (float) 1.1, false);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															});
														});
													});
												});
											});
										});
									});
								});
							});
						});
					});
				});
			});
		} else {
			// In the short mode, 5.0 goes to the cooldown and jalvirio:vfx_lapse_blue_simple is
			// summoned with the same command shape, permission level and number tag as the chant
			// mode.
			AbilityCooldownSetProcedure.execute(entity, 5.0);
			if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
						("/execute positioned ~ ~1.6 ~ run summon jalvirio:vfx_lapse_blue_simple ^ ^ ^2.6 {number:"
								+ new DecimalFormat("#").format(entity.getPersistentData().m_128459_("LapseBlueID")) + "}"));
			// With Flow set, jalvirio:vfx_simple_lapse_blue_flow_explosion is summoned and blocks
			// may be removed right away. The scheduled chain below is set up whether Flow is set
			// or not.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("/execute positioned ~ ~1.6 ~ run summon jalvirio:vfx_simple_lapse_blue_flow_explosion ^ ^ ^2.6 {number:"
									+ new DecimalFormat("#").format(entity.getPersistentData().m_128459_("LapseBlueID")) + "}"));
				// randomly break soft blocks in a flat box around the caster
				int horizontalRadiusSquare = 4;
				// The loops cover a 9 by 3 by 9 box, 243 positions, centred on the call position.
				int verticalRadiusSquare = 1;
				for (int yi = -verticalRadiusSquare; yi <= verticalRadiusSquare; yi++) {
					for (int xi = -horizontalRadiusSquare; xi <= horizontalRadiusSquare; xi++) {
						for (int zi = -horizontalRadiusSquare; zi <= horizontalRadiusSquare; zi++) {
							BlockPos _bpos = BlockPos.m_274561_(x + xi, y + yi, z + zi);
							// Unlike the chant cube, WorldDestruction is tested inside the loop
							// for every position, and the roll uses bounds 1 and 6 rather than 1
							// and 5.
							if (JalvirioModVariables.MapVariables.get(world).WorldDestruction && world.m_8055_(_bpos).m_60800_(world, _bpos) >= 0 && world.m_8055_(_bpos).m_60800_(world, _bpos) <= 2 && Mth.m_216271_(RandomSource.m_216327_(), 1, 6) == 1) {
								world.m_46796_(2001, _bpos, Block.m_49956_(world.m_8055_(_bpos)));
								// Sets Blocks.f_50016_'s default state with flag 3, after m_46796_
								// has been given the old state.
								world.m_7731_(_bpos, Blocks.f_50016_.m_49966_(), 3);
							}
						}
					}
				}
			}
			// This mode has no immediate pull. The first of twelve pulls runs after delay 2, each
			// later one 2 after the one before, and the final step follows the twelfth.
			JalvirioMod.queueServerWork(2, () -> {
				{
					final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
					// The box grows by (Output / 20 + 8) / 2. Example: Output 40 gives (2 + 8) / 2
					// = 5, and Output 0 gives 4.
					List<Entity> _entfound = world.m_6443_(Entity.class,
							new AABB(_center, _center)
									.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
							e -> true)
							.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Skips the caster and any VFXLapseBlueSimpleEntity;
						// VfxLapseBlueChantEntity is not excluded in this mode.
						if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
							// Applies the same one-fifth offset toward the stored point as the
							// chant mode.
							entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
									(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
						}
					}
				}
				// The second pull runs after 4 in summed delays.
				JalvirioMod.queueServerWork(2, () -> {
					{
						final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
						List<Entity> _entfound = world.m_6443_(Entity.class,
								new AABB(_center, _center)
										.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
								e -> true)
								.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
								entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
										(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
							}
						}
					}
					// The third pull runs after 6 in summed delays.
					JalvirioMod.queueServerWork(2, () -> {
						{
							final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
							List<Entity> _entfound = world.m_6443_(Entity.class,
									new AABB(_center, _center)
											.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
									e -> true)
									.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
									entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
											(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
								}
							}
						}
						// The fourth pull runs after 8 in summed delays.
						JalvirioMod.queueServerWork(2, () -> {
							{
								final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"), entity.getPersistentData().m_128459_("LapseBlueZ"));
								List<Entity> _entfound = world.m_6443_(Entity.class,
										new AABB(_center, _center)
												.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
										e -> true)
										.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
										entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
												(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
									}
								}
							}
							// The fifth pull runs after 10 in summed delays.
							JalvirioMod.queueServerWork(2, () -> {
								{
									final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
											entity.getPersistentData().m_128459_("LapseBlueZ"));
									List<Entity> _entfound = world.m_6443_(Entity.class,
											new AABB(_center, _center)
													.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
											e -> true)
											.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
									for (Entity entityiterator : _entfound) {
										if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
											entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
													(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
										}
									}
								}
								// The sixth pull runs after 12 in summed delays.
								JalvirioMod.queueServerWork(2, () -> {
									{
										final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
												entity.getPersistentData().m_128459_("LapseBlueZ"));
										List<Entity> _entfound = world.m_6443_(Entity.class,
												new AABB(_center, _center)
														.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
												e -> true)
												.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
										for (Entity entityiterator : _entfound) {
											if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
												entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
														(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
											}
										}
									}
									// The seventh pull runs after 14 in summed delays.
									JalvirioMod.queueServerWork(2, () -> {
										{
											final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
													entity.getPersistentData().m_128459_("LapseBlueZ"));
											List<Entity> _entfound = world.m_6443_(Entity.class,
													new AABB(_center, _center)
															.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
													e -> true)
													.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
											for (Entity entityiterator : _entfound) {
												if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
													entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
															(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5, (entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
												}
											}
										}
										// The eighth pull runs after 16 in summed delays.
										JalvirioMod.queueServerWork(2, () -> {
											{
												final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
														entity.getPersistentData().m_128459_("LapseBlueZ"));
												List<Entity> _entfound = world.m_6443_(Entity.class,
														new AABB(_center, _center)
																.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
														e -> true)
														.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
												for (Entity entityiterator : _entfound) {
													if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
														entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
													}
												}
											}
											// The ninth pull runs after 18 in summed delays.
											JalvirioMod.queueServerWork(2, () -> {
												{
													final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
															entity.getPersistentData().m_128459_("LapseBlueZ"));
													List<Entity> _entfound = world.m_6443_(Entity.class,
															new AABB(_center, _center)
																	.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
															e -> true)
															.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
													for (Entity entityiterator : _entfound) {
														if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
															entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																	(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																	(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
														}
													}
												}
												// The tenth pull runs after 20 in summed delays.
												JalvirioMod.queueServerWork(2, () -> {
													{
														final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																entity.getPersistentData().m_128459_("LapseBlueZ"));
														List<Entity> _entfound = world.m_6443_(Entity.class,
																new AABB(_center, _center)
																		.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
																e -> true)
																.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
														for (Entity entityiterator : _entfound) {
															if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
																entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																		(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																		(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
															}
														}
													}
													// The eleventh pull runs after 22 in summed delays.
													JalvirioMod.queueServerWork(2, () -> {
														{
															final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																	entity.getPersistentData().m_128459_("LapseBlueZ"));
															List<Entity> _entfound = world.m_6443_(Entity.class,
																	new AABB(_center, _center)
																			.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
																	e -> true)
																	.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
															for (Entity entityiterator : _entfound) {
																if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
																	entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																			(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																			(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
																}
															}
														}
														// The twelfth and last pull of this mode runs after
														// 24 in summed delays.
														JalvirioMod.queueServerWork(2, () -> {
															{
																final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																		entity.getPersistentData().m_128459_("LapseBlueZ"));
																List<Entity> _entfound = world.m_6443_(Entity.class,
																		new AABB(_center, _center)
																				.m_82400_(((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8) / 2),
																		e -> true)
																		.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
																for (Entity entityiterator : _entfound) {
																	if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)) {
																		entityiterator.m_5997_((entity.getPersistentData().m_128459_("LapseBlueX") - entityiterator.m_20185_()) / 5,
																				(entity.getPersistentData().m_128459_("LapseBlueY") - entityiterator.m_20186_()) / 5,
																				(entity.getPersistentData().m_128459_("LapseBlueZ") - entityiterator.m_20189_()) / 5);
																	}
																}
															}
															// The final step runs after 26 in summed delays. As
															// in the chant mode, Flow is read again and gates
															// everything after it.
															JalvirioMod.queueServerWork(2, () -> {
																if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow) {
																	// The sounds are queued 1 later. Here
																	// jalvirio:lapseblueexplosion plays at volume 0.7,
																	// against 1 in the chant mode.
																	JalvirioMod.queueServerWork(1, () -> {
																		if (world instanceof Level _level) {
																			if (!_level.m_5776_()) {
																				_level.m_5594_(null,
																						BlockPos.m_274561_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																								entity.getPersistentData().m_128459_("LapseBlueZ")),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblueexplosion")), SoundSource.PLAYERS, (float) 0.7, 1);
																			} else {
																				_level.m_7785_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																						entity.getPersistentData().m_128459_("LapseBlueZ"),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:lapseblueexplosion")), SoundSource.PLAYERS, (float) 0.7, 1, false);
																			}
																		}
																		if (world instanceof Level _level) {
																			if (!_level.m_5776_()) {
																				_level.m_5594_(null,
																						BlockPos.m_274561_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																								entity.getPersistentData().m_128459_("LapseBlueZ")),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 0.3, (float) 1.2);
																			} else {
																				_level.m_7785_(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																						entity.getPersistentData().m_128459_("LapseBlueZ"),
																						ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, (float) 0.3, (float) 1.2, false);
																			}
																		}
																	});
																	{
																		// The damage box uses the same (Output / 20 + 8) / 2
																		// as this mode's pulls, so an entity still inside
																		// the pull box is also in range.
																		final Vec3 _center = new Vec3(entity.getPersistentData().m_128459_("LapseBlueX"), entity.getPersistentData().m_128459_("LapseBlueY"),
																				entity.getPersistentData().m_128459_("LapseBlueZ"));
																		List<Entity> _entfound = world
																				.m_6443_(Entity.class,
																						new AABB(_center, _center).m_82400_(
																								((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 20.0 + 8)
																										/ 2),
																						e -> true)
																				.stream().sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
																		for (Entity entityiterator : _entfound) {
																			// Skips the caster, any VFXLapseBlueSimpleEntity and
																			// any VFXSimpleLapseBlueFlowExplosionEntity;
																			// VfxLapseBlueChantEntity is not excluded here.
																			if (entityiterator != entity && !(entityiterator instanceof VFXLapseBlueSimpleEntity)
																					&& !(entityiterator instanceof VFXSimpleLapseBlueFlowExplosionEntity)) {
																				// This uses the same damage formula as the long
																				// path, with DamageValue at InnateDamageBoost + 3.
																				// Example: a boost of 0 with a = 2 gives 3 / (1 + 2
																				// / 5.75) ≈ 2.23.
																				entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
																						.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
																						(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
																								/ (1 + ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
																										null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4)))));
																				// The horizontal factor is Output / 35 + 5, with a
																				// fixed 0.5 for Y. Example: Output 70 with an X
																				// offset of 2 gives 2 / 2 * 7 = 7.
																				entityiterator.m_5997_((entityiterator.m_20185_() - entity.getPersistentData().m_128459_("LapseBlueX")) / 2
																						* ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 35.0 + 5), 0.5,
																						(entityiterator.m_20189_() - entity.getPersistentData().m_128459_("LapseBlueZ")) / 2
																								* ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 35.0 + 5));
																			}
																		}
																	}
																	// Uses the same Output above 30 and WorldDestruction
																	// test as the chant mode, but with a radius of 3.
																	if (30 < (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output
																			&& JalvirioModVariables.MapVariables.get(world).WorldDestruction) {
																		// turn some grass in a sphere around the caster into dirt
																		int horizontalRadiusSphere = 3;
																		int verticalRadiusSphere = 3;
																		for (int yi = -verticalRadiusSphere; yi <= verticalRadiusSphere; yi++) {
																			for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
																				for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
																					// With radius 3 the divisor is 9. Example: (3, 0, 0)
																					// and (2, 2, 1) both give exactly 1 and are kept,
																					// while (2, 2, 2) gives 12 / 9 and is skipped.
																					double distanceSq = (double) (xi * xi) / (horizontalRadiusSphere * horizontalRadiusSphere) + (double) (yi * yi) / (verticalRadiusSphere * verticalRadiusSphere)
																							+ (double) (zi * zi) / (horizontalRadiusSphere * horizontalRadiusSphere);
																					BlockPos _bpos = BlockPos.m_274561_(x + xi, y + yi, z + zi);
																					// Applies the same Blocks.f_50440_ test and bounds 1
																					// and 3 roll as the chant mode; positions outside
																					// the ellipsoid are never read.
																					if (distanceSq <= 1.0 && world.m_8055_(_bpos).m_60734_() == Blocks.f_50440_ && Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
																						world.m_46796_(2001, _bpos, Block.m_49956_(Blocks.f_50493_.m_49966_()));
																						BlockState _bs = Blocks.f_50493_.m_49966_();
																						BlockState _bso = world.m_8055_(_bpos);
																						// Copies properties by name onto the Blocks.f_50493_
																						// state, exactly as in the chant mode.
																						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
																							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
																							if (_property != null && _bs.m_61143_(_property) != null)
																								try {
																									// A value the target property rejects is swallowed
																									// and the state built so far is kept.
																									_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
																								} catch (Exception e) {
																								}
																						}
																						// Writes with flag 3, then calls m_46672_ with the
																						// block now at that position.
																						world.m_7731_(_bpos, _bs, 3);
																						if (world instanceof Level _level)
																							_level.m_46672_(_bpos, _level.m_8055_(_bpos).m_60734_());
																						if (world instanceof Level _level) {
																							if (!_level.m_5776_()) {
																								// Plays one block.grass.break sound per converted
																								// position, at the BlockPos here and at the offset
																								// doubles in the m_7785_ branch.
																								_level.m_5594_(null, _bpos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundSource.BLOCKS,
																										(float) 0.6, (float) 1.1);
																							} else {
																								_level.m_7785_(x + xi, y + yi, z + zi,
																										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grass.break")), SoundSource.BLOCKS, (float) 0.6, (float) 1.1, false);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															});
														});
													});
												});
											});
										});
									});
								});
							});
						});
					});
				});
			});
		}
	}
}
