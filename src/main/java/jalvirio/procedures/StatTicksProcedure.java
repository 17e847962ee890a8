/*
 * Runs one pass of stat upkeep for an entity over the mod's player-variables capability. It caps
 * Focus, turns surplus xp into levels and mastery XP into mastery points, and regenerates cursed
 * energy while no ability flag is set. It then recomputes the damage boosts, MinimumCEUsage and
 * the cursed energy cap, advances the chant and divergent-fist counters, sets an attribute from
 * Level and applies an effect for SixEyes. Every read fetches the capability afresh and every
 * write goes through ifPresent and then syncPlayerVariables, so each later step sees what earlier
 * steps wrote in the same call.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder; all persistent values live in the entity's PlayerVariables capability, not in
 * this class.
 */
public class StatTicksProcedure {

	/**
	 * Meant to be called repeatedly, since counters such as ChantTickDown and Divergentfisttimer
	 * move by one per call. world and x, y, z are used only for the level-up sound; entity
	 * supplies all the stat data.
	 */
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		// A null entity gives no capability to read or write, so the whole pass is skipped.
		if (entity == null)
			return;
		// Reads fall back to a fresh PlayerVariables when the capability is absent, while
		// ifPresent writes then do nothing. An entity without the capability therefore has no
		// state changed by the capability steps. Focus above 3 is pulled down to 3; lower values
		// are left as they are.
		if (3 < (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus) {
			{
				double _setval = 3;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Focus = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// level up once xp reaches the current threshold
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel <= entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).xp) {
			{
				// The surplus over the threshold carries into the next level. For example, xp 130
				// with xpMaxLevel 100 leaves xp 30. This subtraction must run before xpMaxLevel is
				// raised below, or the larger threshold would be subtracted.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xp
						- (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// At most one level is gained per call. With xp 250 and a threshold of 100, this
				// call leaves xp 150 and a threshold of 110, and the next call takes it to xp 40
				// and a threshold of 121.
				double _setval = entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).Level + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Level = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The threshold grows by 10 percent and is rounded to a whole number, so 100
				// becomes 110, then 121, then 133 (from 133.1).
				double _setval = Math.round((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).xpMaxLevel * 1.1);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.xpMaxLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The message component is built from a literal string and is sent only when the
			// entity is a Player and m_5776_ on its level returns false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Level Up!"), (true));
			// Both sound calls look up the event by its resource location in
			// ForgeRegistries.SOUND_EVENTS and pass SoundSource.NEUTRAL, the position x, y, z and
			// the floats 0.5 and 2.
			if (world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL, (float) 0.5, (float) 2);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.levelup")), SoundSource.NEUTRAL, (float) 0.5, (float) 2, false);
					}
				}
			}
		}
		// Each mastery follows the same rule: once its XP reaches 100 and the mastery itself is
		// still below 100, the XP is reset to 0 and the mastery rises by 1. Any XP over 100 is
		// dropped, not carried. When the mastery is at 100 or more, the XP is never reset and
		// keeps growing.
		if (100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
				&& !(100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery)) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).InnateMastery + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMastery = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The XP counter here is MeleeMasteryXp, but the value it raises is StrengthMastery.
		if (100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeMasteryXp
				&& !(100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).StrengthMastery)) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MeleeMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).StrengthMastery + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StrengthMastery = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMasteryXp
				&& !(100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery)) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WeaponMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).WeaponMastery + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WeaponMastery = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// CEMastery, raised here, feeds the regeneration rate, the damage-free MinimumCEUsage
		// formula and the CursedEnegryMax recomputed further down in this same call.
		if (100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp
				&& !(100 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery)) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CEMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()).CEMastery + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CEMastery = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// cursed energy regenerates only while no ability is active
		if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).holdability
				&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput
				&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InfinityToggled
				&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow
				&& !((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast > 0)
				&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist) {
			// Regeneration happens only while every flag in the condition above is false and
			// AbilityToCast is not positive.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry < (entity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegryMax) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SixEyes) {
					{
						// The SixEyes gain is CEMastery/12 + 2, rounded after adding to the
						// current value. With CursedEnegry 50 and CEMastery 6 this gives
						// round(52.5) = 53. The result is not capped here, so it can pass
						// CursedEnegryMax; the else branch below then sets it back to the max on
						// the next call.
						double _setval = Math.round((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
								+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery / 12 + 2);
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursedEnegry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// Without SixEyes the gain is one less: with CursedEnegry 50 and CEMastery
						// 6 this gives round(51.5) = 52.
						double _setval = Math.round((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
								+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery / 12 + 1);
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursedEnegry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// CEMasteryXp grows only when the value drawn with a new RandomSource and the
				// bounds 1 and 4 equals 1. The gain is 3 with SixEyes and 2 otherwise, and it
				// happens only on calls where energy was below its max.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 4) == 1) {
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SixEyes) {
						{
							double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp + 3;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.CEMasteryXp = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp + 2;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.CEMasteryXp = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				}
			} else {
				{
					// Reached when energy is at or above the cap. This sets it to exactly the cap,
					// which also removes any overshoot left by the rounding above.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegryMax;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CursedEnegry = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// The boosts are recomputed from scratch on each call, so they follow the current
		// masteries and Output. PerfectBody adds a flat 1 to each of the three.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PerfectBody) {
			{
				// Division is on doubles, so fractions are kept. For example, InnateMastery 34 and
				// Output 17 give 2 + 1 + 1 = 4.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery / 17
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 17 + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Melee uses divisors 19 and 18. StrengthMastery 38 with Output 36 gives 2 + 2 + 1
				// = 5.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).StrengthMastery / 19
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 18 + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MeleeDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery / 19
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 18 + 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WeaponDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// The same formulas without the flat 1: InnateMastery 34 and Output 17 give 3.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery / 17
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 17;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).StrengthMastery / 19
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 18;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MeleeDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery / 19
						+ (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 18;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.WeaponDamageBoost = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The value is recomputed only while it is above 1. Any value of 1 or below is set to 1,
		// and because this branch then no longer runs, it stays at 1 on later calls.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MinimumCEUsage > 1) {
			// The comparison uses Output/10 + 10, while the assignments use Output/2 + 10. With
			// Output 40 and CEMastery 1, the test is 14 > 10, so the first branch gives 20 + 10 -
			// 10 = 20.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 10 + 10 > (entity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery * 10) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10
							- (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery * 10;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MinimumCEUsage = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// With Output 40 and CEMastery 5, the test is 14 > 50, which is false, so this
					// branch gives 50 - 30 = 20. With CEMastery 3 it gives 0, which the branch
					// above then turns into 1 on the next call.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery * 10
							- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MinimumCEUsage = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			{
				double _setval = 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MinimumCEUsage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Up to a CEMastery of 2 the cap is left as it is. From 3 upward it is round(100 +
		// CEMastery * 20), so 3 gives 160 and 4 gives 180. This runs after regeneration, so a
		// raised cap is first used on the next call.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery > 2) {
			{
				double _setval = Math.round(100 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery * 20);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegryMax = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		{
			// Decremented on every call with no lower bound, so it goes negative after reaching 0.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantTickDown - 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ChantTickDown = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Incremented on every call; it is reset below each time it reaches 5, so
			// DivergentFistNum advances once every 5 calls.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Divergentfisttimer + 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Divergentfisttimer = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Divergentfisttimer >= 5) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Divergentfisttimer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A value of 3 wraps to 1, so starting from 1 the sequence runs 1, 2, 3, 1. Any other
			// value is simply incremented.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum == 3) {
				{
					double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DivergentFistNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergentFistNum + 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DivergentFistNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// Once the countdown is at or below 0, ChantNum and Chant are reset. Because the countdown
		// keeps falling, this reset repeats on every later call until something else raises
		// ChantTickDown.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantTickDown <= 0) {
			{
				double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.ChantNum = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Chant = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Uses the Level as updated earlier in this call. The value passed is 30 + Level * 0.2
		// with PerfectBody and 20 + Level * 0.2 without, so Level 10 gives 32 or 22.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PerfectBody) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(30 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Level * 0.2);
		} else {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(20 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Level * 0.2);
		}
		// Reapplied on each call while SixEyes is set: 250 is the duration in ticks and 0 is the
		// amplifier, with both trailing boolean flags false. It is applied only for a LivingEntity
		// when m_5776_ on its level returns false.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SixEyes) {
			if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
				_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 250, 0, false, false));
		}
	}
}
