/*
 * Resolves which ability slot the player is holding into an ability number, then passes control to
 * the procedure that runs abilities in that number's band. Every value it reads or writes lives in
 * the entity's player-variables capability. That one record carries the preset switch, the seven
 * hold flags, the slot contents, the resolved ability and the mastery xp, shared between this
 * method and the procedures it calls. Work happens in two passes: the hold flags first write
 * AbilityToCast and AbilityNumHeld, then AbilityToCast is tested against fixed number bands. Some
 * bands add random innate mastery xp first, and two bands first check an item taken from the
 * entity; world and coordinates are only passed through.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holder for one static entry point with no fields; all state it touches is kept on the entity's
 * capability, not in this class.
 */
public class AbilitysProcedure {

	/**
	 * Reads the capability afresh at each step instead of caching it, so each test sees writes
	 * made by earlier steps and by any procedure already called. When the entity has no such
	 * capability, each read falls back to a newly constructed PlayerVariables and each ifPresent
	 * write is skipped, so the outcome then depends only on that new object's values.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has no capability to read, so the call ends before any state is touched.
		if (entity == null)
			return;
		// The preset switch selects the second slot set (abilities 8-14) instead of the first (1-7)
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true) {
			// The seven hold checks are separate ifs, not an else-if chain. When several flags are
			// true, each later one overwrites the earlier result, so the highest-numbered true
			// flag wins. Example: with holdability2 and holdability5 both true, AbilityToCast ends
			// as AbilityNum12 and AbilityNumHeld as 12. When no flag is true, both fields keep the
			// values they had before this call, and dispatch below acts on that older
			// AbilityToCast.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability1 == true) {
				{
					// The slot's stored ability is copied into a local first because the lambda
					// can only capture an effectively final value; that copied number is what
					// lands in AbilityToCast.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum8;
					// Each write is followed by its own syncPlayerVariables call, so every true
					// flag causes two syncs: one after AbilityToCast changes and one after
					// AbilityNumHeld changes.
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// AbilityNumHeld gets the fixed slot position, not the ability stored in that
					// slot, so later code can tell which slot was used even when two slots hold
					// the same ability.
					double _setval = 8;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			// Same pattern for the second flag: AbilityNum9 feeds AbilityToCast and position 9
			// goes to AbilityNumHeld, replacing anything the first flag set.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability2 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum9;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 9;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			// Third flag: AbilityNum10 and position 10, again overwriting any result from flags 1
			// and 2.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability3 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum10;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 10;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability4 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum11;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 11;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability5 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum12;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 12;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability6 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum13;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 13;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			// The seventh flag is checked last in this branch, so whenever it is true its slot,
			// AbilityNum14, decides the result for this preset no matter which other flags are
			// set.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability7 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum14;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 14;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
		} else {
			// Without the preset switch, the same seven checks read AbilityNum1 to AbilityNum7 and
			// record positions 1 to 7, with the same last-true-flag-wins order.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability1 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Position 1 is recorded whatever number the slot held, even 0; only
					// AbilityToCast decides what gets dispatched below.
					double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability2 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum2;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 2;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability3 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum3;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 3;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability4 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum4;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 4;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability5 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability6 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).holdability7 == true) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).AbilityNum7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityToCast = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((JalvirioModVariables.PlayerVariables) capability).AbilityNumHeld = _setval;
								((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
		}
		// Dispatch tests AbilityToCast against the inclusive bands 1-6, 8-13, 14-19, 20-25, 26-31,
		// 32-37 and 38-43, and the single value 50. Values that fall outside all of them, such as
		// 0, 7, 44 to 49, anything above 50, or a fraction like 6.5, match nothing and the call
		// ends with no further effect. The bands do not overlap, but each test re-reads the
		// capability, so later tests see any value changed by a procedure called earlier.
		if (1 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 6) {
			{
				// Mastery xp is raised before the ability runs, by a random amount drawn with
				// bounds 1 and 8. The gain therefore happens for any value in this band, whatever
				// LimitLessAbilitesProcedure then does. Example: xp 20 with a draw of 3 becomes
				// 23.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				// The sum is stored and synced before the call below, so the capability already
				// holds the increased xp when LimitLessAbilitesProcedure starts.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((JalvirioModVariables.PlayerVariables) capability).InnateMasteryXp = _setval;
							((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
			}
			// Receives the world, coordinates and entity exactly as they were passed to this
			// method.
			LimitLessAbilitesProcedure.execute(world, x, y, z, entity);
		}
		// Band 8-13 runs only after an item check. A non-living entity is tested with
		// ItemStack.f_41583_ in place of an item of its own, and no xp is added in this band.
		if (8 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 13) {
			// When the entity's item matches the item of Blocks.f_50016_, the melee procedure
			// runs. Otherwise nothing is cast, and players are shown the empty-hand message
			// instead.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21205_() : ItemStack.f_41583_)
					.m_41720_() == Blocks.f_50016_.m_5456_()) {
				MeleeAbilitiesProcedure.execute(world, x, y, z, entity);
			} else {
				{
					// Only Player entities get the message; other entities that fail the check are
					// skipped without any feedback. Sending is further gated by the negated check
					// on the player's level just below.
					if (entity instanceof Player _player) {
						if (!_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("You need an empty hand to use this ability!"), true);
					}
				}
			}
		}
		// Band 14-19 calls CEAbilitiesProcedure directly, with no item check and no xp gain in
		// this method.
		if (14 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 19) {
			CEAbilitiesProcedure.execute(world, x, y, z, entity);
		}
		if (20 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 25) {
			// Band 20-25 accepts an item that is a SwordItem or an AxeItem, including their
			// subclasses because instanceof is used. Any other item, including the
			// ItemStack.f_41583_ item used for a non-living entity, leads to the weapon message
			// branch instead.
			if (((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21205_() : ItemStack.f_41583_)
					.m_41720_() instanceof SwordItem)
					|| ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21205_() : ItemStack.f_41583_)
							.m_41720_() instanceof AxeItem)) {
				// No xp is added before this call, unlike the innate, Shirne, BoggieWoggie and
				// PrivatePureLoveTrain bands.
				WeaponAbilitiesProcedure.execute(world, x, y, z, entity);
			} else {
				{
					// The weapon message follows the same rule as the empty-hand one: only players
					// receive it, behind the same level check.
					if (entity instanceof Player _player) {
						if (!_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("You need a weapon to use this ability!"), true);
					}
				}
			}
		}
		// Bands 26-31, 32-37 and 38-43 share one shape: add random xp with bounds 1 and 8, store
		// and sync it, then call their own procedure.
		if (26 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 31) {
			{
				// The base is read from the capability at this point, so the sum starts from
				// whatever InnateMasteryXp holds after the hold-flag pass.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((JalvirioModVariables.PlayerVariables) capability).InnateMasteryXp = _setval;
							((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
			}
			// Called after the xp sync, so the capability already carries the raised xp when
			// ShirneAbilitesProcedure runs.
			ShirneAbilitesProcedure.execute(world, x, y, z, entity);
		}
		// Same xp-then-call sequence for band 32-37, ending in BoggieWoggieAbiltiesProcedure.
		if (32 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 37) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((JalvirioModVariables.PlayerVariables) capability).InnateMasteryXp = _setval;
							((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
			}
			BoggieWoggieAbiltiesProcedure.execute(world, x, y, z, entity);
		}
		// Same sequence for band 38-43, the last range band; values from 44 to 49 fall between it
		// and the exact test below and do nothing.
		if (38 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast <= 43) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							((JalvirioModVariables.PlayerVariables) capability).InnateMasteryXp = _setval;
							((JalvirioModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
			}
			PrivatePureLoveTrainProcedure.execute(world, x, y, z, entity);
		}
		// Only exact equality with 50 reaches VesselAbiltiyProcedure, so 49.5 or 51 do not. No xp
		// is added and no item is checked for this value.
		if (50 == (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast) {
			VesselAbiltiyProcedure.execute(world, x, y, z, entity);
		}
	}
}
