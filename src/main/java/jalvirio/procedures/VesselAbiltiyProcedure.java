/*
 * Runs only for an entity whose AbilityToCast is 50, and the current VesselTakenOver value picks
 * the direction, so two calls take over and then give control back. Every capability write is
 * followed by syncPlayerVariables, so the client sees each change as it happens, including each
 * overlay stage. The stages are driven by nested queueServerWork calls, each one scheduled when
 * the step before it runs. Those lambdas keep the entity and write to it later.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Vessel "Takeover" (50) switches Sukuna's take-over on and off. Taking over sets VesselTakenOver
 * (which lets the Shrine abilities run), applies TAKEN_OVER and plays the four overlay stages, five
 * server ticks each; giving control back clears both and sets a 30 cooldown.
 */
public class VesselAbiltiyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity without the player-variables capability is read through a fresh
		// PlayerVariables. Every write below goes through ifPresent, so such an entity gets no
		// variable changes.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast != 50)
			return;
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver) {
			{
				// The value sits in its own effectively final local so the ifPresent lambda can
				// capture it; the same pattern repeats for each write.
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.VesselTakenOver = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Effects are only changed when the entity's level is not client side; the variable
			// write above runs either way.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_21195_(JalvirioModMobEffects.TAKEN_OVER.get());
			AbilityCooldownSetProcedure.execute(entity, 30);
		} else {
			{
				boolean _setval = true;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.VesselTakenOver = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// 999999 ticks keeps TAKEN_OVER on until the release branch removes it; the two false
			// flags make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.TAKEN_OVER.get(), 999999, 0, false, false));
			{
				boolean _setval = true;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SukunaTakeOverAnimBool = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Stage 1 is set at once, before any queued step, so the overlay starts on this
				// call.
				double _setval = 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SukunaTakeOverAnim = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// On the server the sound goes out from the block position with no excluded
					// player; on the client it plays only locally.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:sukunatakeover")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:sukunatakeover")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Stages 2, 3 and 4 follow five ticks apart; five ticks after stage 4 the overlay ends.
			JalvirioMod.queueServerWork(5, () -> {
				{
					double _setval = 2;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SukunaTakeOverAnim = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Each delay counts from the run of the step that queued it, so stages 2, 3 and 4
				// land 5, 10 and 15 ticks after the call and the reset lands at 20.
				JalvirioMod.queueServerWork(5, () -> {
					{
						double _setval = 3;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.SukunaTakeOverAnim = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					JalvirioMod.queueServerWork(5, () -> {
						{
							double _setval = 4;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.SukunaTakeOverAnim = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						JalvirioMod.queueServerWork(5, () -> {
							{
								// Giving control back inside those 20 ticks does not cancel these
								// queued steps; they still run and finish with the bool false and
								// the stage at 0.
								boolean _setval = false;
								entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SukunaTakeOverAnimBool = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = 0;
								entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.SukunaTakeOverAnim = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						});
					});
				});
			});
		}
	}
}
