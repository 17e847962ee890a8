/*
 * Rebuilds the six-slot ability menu held in the entity's player-variables capability: it sets
 * Menu to "Innate", clears MenuAbilitySlotId1, then fills slots from the stored Technique string.
 * For each of six recognised technique names, every slot gets a numeric id, a description label
 * and, when unlocked, a GuiAbilityFlowChant value. Unlocks depend on InnateMastery thresholds, on
 * RCTUnlocked for two LimitLess slots, and on FingersEaten thresholds for "Vessel". Each field
 * write does its own capability lookup and its own syncPlayerVariables call. No write touches a
 * field that a later check reads, so every check sees the values present on entry.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

/**
 * Holds one stateless static entry point; nothing is cached between calls, so every call
 * recomputes the whole menu from the capability's current Technique, InnateMastery, RCTUnlocked
 * and FingersEaten values.
 */
public class GoToInnateProcedure {
	/**
	 * Takes any Entity, but only entities that expose PLAYER_VARIABLES_CAPABILITY are changed. On
	 * others, every ifPresent write is skipped and every read falls back to a freshly built
	 * PlayerVariables, so the call ends without any visible effect. The method returns nothing;
	 * results exist only as capability fields and the sync calls made after each write.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any capability lookup, so Menu and the slot fields
		// keep their previous values.
		if (entity == null)
			return;
		{
			// Menu is written first and unconditionally, so it reads "Innate" after the call even
			// when Technique matches none of the branches below.
			final String _setval = "Innate";
			// ifPresent runs the lambda only when the capability exists, and syncPlayerVariables
			// follows each single assignment. A LimitLess entity that meets every threshold
			// therefore triggers 20 sync calls in one run: 2 here, 3 for slot 1 and 3 for each of
			// slots 2 to 6. The value lives in a final local inside its own brace block because a
			// lambda may only capture effectively final locals. The braces also let the same name
			// _setval be reused with a different type in the next block.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Menu = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Resets slot 1 to 0 before any technique branch runs. A matching branch overwrites
			// it, so 0 survives only when Technique matches none of the six names. The other five
			// slots are not reset here and keep whatever an earlier call left.
			final double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.MenuAbilitySlotId1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// orElse supplies a default PlayerVariables when the capability is missing, so the read
		// itself has a value to compare. The six technique checks are separate if statements
		// rather than an else-if chain. The names differ and no branch writes Technique, so at
		// most one branch runs per call.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("LimitLess")) {
			{
				// LimitLess numbers its slots 1 through 6 in order, so the first slot id equals
				// the slot position. The other techniques use higher ranges: Shrine 26–31,
				// WoggieBoggie 32–37, PrivatePureLoveTrain 38–43, Puppet Manipulation 44–49.
				final double _setval = 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Slot 1 of each technique has no requirement, so its label is set once with no
				// locked variant. The leading § code is a Minecraft text formatting prefix that
				// stays in the string the menu displays.
				final String _setval = "§9Lapse Blue";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Each unlocked slot also gets a GuiAbilityFlowChant value; the number differs per
				// ability (4 here, 2 for slot 2, 5 for slot 4, 0 for slots 5 and 6).
				final double _setval = 4;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The threshold uses >=, so a mastery of exactly 15 unlocks slot 2. For example,
			// InnateMastery 14 takes the else branch and stores 7, while 15 stores 2.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 15) {
				{
					final double _setval = 2;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This text block holds a single content line and its closing delimiter sits
					// on that line. The incidental indentation is stripped and no newline is kept,
					// so the stored label is just "Infinity".
					final String _setval = """
							Infinity""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// GuiAbilityFlowChant2 is written only on this unlocked path; the locked
					// branch below leaves it at its previous value.
					final double _setval = 2;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Every locked slot, for every technique, gets the same id 7 instead of its
					// ability id. The id field alone does not tell which ability is locked; the
					// label written next carries that.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Locked labels keep the ability name and append a requirement note, so the
					// menu can show what the slot will hold once unlocked.
					final String _setval = """
							Infinity | Requires Mastery 15!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 needs both conditions, and RCTUnlocked must be exactly true. Example:
			// InnateMastery 40 with RCTUnlocked false fails the second clause and stores 7. The
			// same mastery with RCTUnlocked true stores 3.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 35
					&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTUnlocked) == true) {
				{
					final double _setval = 3;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The §r in the locked variant resets formatting so the requirement text is
					// not drawn in the ability's colour.
					final String _setval = "§cReversal Red";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Only the unlocked branch writes GuiAbilityFlowChant3, so a locked slot 3
					// keeps any flow value left from an earlier run or technique.
					final double _setval = 4;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locking slot 3 does not depend on slot 2; slot 2 can be locked while slot 3
					// is unlocked only if the thresholds allow it, which at 15 versus 35 they
					// never do here.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§cReversal Red§r | Requires Mastery 35 And §2Reverse Curse Technique!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 uses the same two-part test as slot 3 with a higher mastery bound. Example:
			// mastery 45 with RCTUnlocked true unlocks slot 3 but fails 45 >= 50 here, so slot 4
			// stores 7.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 50
					&& ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTUnlocked) == true) {
				{
					final double _setval = 4;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§dHollow Purple";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Slot 4 of LimitLess stores flow value 5, the only 5 written anywhere in this
					// method.
					final double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Same locked id as the other slots; the label written next differs only in
					// its requirement note.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§dHollow Purple§r | Requires Mastery 45 And §cReversal Red§r!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 depends on mastery alone, with no RCTUnlocked check. Mastery 75 with
			// RCTUnlocked false therefore unlocks slot 5 while slots 3 and 4 stay locked.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 75) {
				{
					final double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§bMaximum Output";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Slots 5 and 6 of every technique that reach this point store flow value 0
					// when unlocked.
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Below 75 mastery the slot gets 7 and its flow value is left untouched.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§bMaximum Output§r | Requires Mastery 75!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The top slot requires InnateMastery of at least 90. The three writes in this branch
			// are independent fields, so putting the label before the id changes nothing in the
			// final state; only the order of sync calls differs.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 90) {
				{
					final String _setval = "§kz§r§lInfinite Void§kz";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// LimitLess slot 6 uses id 6, keeping the pattern where slot position equals
					// id for this technique.
					final double _setval = 6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Like slot 5, the top slot stores flow value 0 when unlocked.
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 6 gets id 7, the same value used for every locked slot; it is
					// never taken as a real ability id here.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The locked label repeats the formatted name and adds the requirement after a
					// §r reset.
					final String _setval = "§kz§r§lInfinite Void§kz§r | Requires Mastery 90!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// The Shrine branch follows the same layout as LimitLess: slot 1 always set, slots 2 to 6
		// gated on mastery. Here no slot depends on RCTUnlocked.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("Shrine")) {
			{
				// Shrine ids run 26 to 31. The Vessel branch below reuses 26, 27, 28, 29 and 31
				// for its finger-gated slots.
				final double _setval = 26;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same label text that Vessel writes into its slot 2, matching the shared id 26.
				final String _setval = "§7Dismantle";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Shrine slot 1 stores flow value 1, unlike LimitLess slot 1's 4.
				final double _setval = 1;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Mastery of 15 or more unlocks Cleave in slot 2. Example: mastery 20 gives id 27
			// here, and slot 3's test 20 >= 35 fails, so slot 3 stores 7.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 15) {
				{
					final double _setval = 27;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The id 27 and this label reappear in Vessel slot 3, where the gate is
					// FingersEaten instead of mastery.
					final String _setval = "§4Cleave";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked path for Shrine slot 2; GuiAbilityFlowChant2 keeps its prior value.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Unlike most other locked labels, this one has no §r before the requirement,
					// so the note keeps the name's colour code.
					final String _setval = "§4Cleave | Requires Mastery 15!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Shrine slot 3 depends on mastery alone, unlike LimitLess slot 3, which also needs
			// RCTUnlocked.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 35) {
				{
					final double _setval = 28;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Same label and id 28 that Vessel places in its slot 4.
					final String _setval = "§8Spiderweb";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Below 35 mastery, slot 3 gets the shared locked id.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§8Spiderweb§r | Requires Mastery 35!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 unlocks at InnateMastery 50 or more; 49 still stores 7.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 50) {
				{
					final double _setval = 29;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Same label and id 29 that Vessel places in its slot 5.
					final String _setval = "§6Divine Flame";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Unlike slots 1 to 3 of Shrine, slot 4 stores flow value 0.
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked Shrine slot 4 stores 7 and leaves GuiAbilityFlowChant4 unchanged.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Divine Flame§r | Requires Mastery 45!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 unlocks at 75 or more mastery. Example: mastery 80 unlocks slots 1 to 5, and
			// slot 6 still fails 80 >= 90.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 75) {
				{
					final double _setval = 30;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The id 30 written with this label is the only Shrine id that the Vessel
					// branch does not reuse.
					final String _setval = "§4Cleave Rush";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked path for slot 5 under 75 mastery.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§4Cleave Rush§r | Requires Mastery 75!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Top Shrine slot at 90 or more mastery; the label is written before the id, which has
			// no effect on the final values.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 90) {
				{
					final String _setval = "§4Malevolent Shrine";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Id 31 is shared with Vessel slot 6, which is gated on 20 fingers instead.
					final double _setval = 31;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Below 90 mastery, slot 6 stores 7; AbilityMenuDescribsion6 then gets the
					// locked label.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§4Malevolent Shrine§r | Requires Mastery 90!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// The WoggieBoggie branch repeats the mastery ladder 15, 35, 50, 75, 90 for slots 2 to 6,
		// with ids 32 to 37.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("WoggieBoggie")) {
			{
				// First WoggieBoggie id, always written, so slot 1 never holds 7 for this
				// technique.
				final double _setval = 32;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final String _setval = "§7Clap";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Slot 1 stores flow value 3, the same value PrivatePureLoveTrain uses for its
				// slot 1.
				final double _setval = 3;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Mastery 15 or more unlocks slot 2 with id 33; every higher slot of this technique
			// uses flow value 0 when unlocked.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 15) {
				{
					final double _setval = 33;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Labels set here replace whatever text an earlier technique left in
					// AbilityMenuDescribsion2.
					final String _setval = "§aBlock Clap";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 2; GuiAbilityFlowChant2 is not written on this path.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§aBlock Clap §r| Requires Mastery 15!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 at 35 or more mastery gets id 34.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 35) {
				{
					final double _setval = 34;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§8Swap";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 3 stores 7 and the name-plus-requirement label.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§8Swap§r | Requires Mastery 35!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 at 50 or more mastery gets id 35. Example: mastery 50 exactly unlocks it
			// because the test is >=.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 50) {
				{
					final double _setval = 35;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// As with the other single-line text blocks, the stored value is "Faint Clap"
					// with indentation and line breaks removed and no formatting prefix.
					final String _setval = """
							Faint Clap""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 4 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Text block yielding the plain name followed by the requirement note, with no
					// § codes at all.
					final String _setval = """
							Faint Clap | Requires Mastery 45!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 at 75 or more mastery gets id 36.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 75) {
				{
					final double _setval = 36;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Pebble Throw";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 5 keeps its previous GuiAbilityFlowChant5.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Pebble Throw§r | Requires Mastery 75!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Top WoggieBoggie slot requires mastery 90 or more and writes id 37.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 90) {
				{
					// Text block yielding "Clap Downslam" with no leading colour code.
					final String _setval = """
							Clap Downslam""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 37;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked top slot stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The locked label contains a §r even though the name has no colour code
					// before it.
					final String _setval = """
							Clap Downslam§r | Requires Mastery 90!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// The PrivatePureLoveTrain branch follows the same five mastery gates, with ids 38 to 43.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("PrivatePureLoveTrain")) {
			{
				// Slot 1 always gets id 38 for this technique.
				final double _setval = 38;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final String _setval = "§6Pachinko Ball";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				final double _setval = 3;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Mastery 15 or more unlocks slot 2 with id 39 and flow value 3.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 15) {
				{
					final double _setval = 39;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Shutter Doors";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 3;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 2; the label after it places §r after the name and a space.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Shutter Doors §r| Requires Mastery 15!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 at 35 or more mastery gets id 40 and flow value 1.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 35) {
				{
					final double _setval = 40;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§2Container Slam";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 3 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The label stored on this locked path names a different ability than the
					// unlocked label above; the two strings are independent values, not derived
					// from one another.
					final String _setval = "§2Container Throw§r | Requires Mastery 35!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 at 50 or more mastery gets id 41.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 50) {
				{
					final double _setval = 41;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This text block keeps its § prefix; only indentation and line breaks are
					// removed.
					final String _setval = """
							§2Rough Energy Barrage""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 4 stores 7 and leaves its flow value unchanged.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = """
							§2Rough Energy Barrage §r| Requires Mastery 45!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 at 75 or more mastery gets id 42.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 75) {
				{
					final double _setval = 42;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§2Energy Punch";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 5 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§2Energy Punch§r | Requires Mastery 75!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Top slot at 90 or more mastery; id 43 is written after the label.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 90) {
				{
					final String _setval = "§aIdle Death Gamble";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 43;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Below 90 mastery, slot 6 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§aIdle Death Gamble§r | Requires Mastery 90!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// This match string contains a space, so the stored Technique must equal it exactly, space
		// and case included, for this branch to run.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("Puppet Manipulation")) {
			{
				// Slot 1 for this technique always gets id 44.
				final double _setval = 44;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MenuAbilitySlotId1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Text block yielding the plain label "Transfer".
				final String _setval = """
						Transfer""";
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.AbilityMenuDescribsion1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Slot 1 here stores flow value 0, unlike slot 1 of the other mastery-based
				// techniques.
				final double _setval = 0;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GuiAbilityFlowChant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Mastery 15 or more unlocks slot 2 with id 45 and flow value 3.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 15) {
				{
					final double _setval = 45;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§7Ultra Spin";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 3;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 2 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§7Ultra Spin §r| Requires Mastery 15!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 at 35 or more mastery gets id 46 and flow value 1.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 35) {
				{
					final double _setval = 46;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§7Blade Slash";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 3 stores 7 and leaves GuiAbilityFlowChant3 as it was.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§7Blade Slash§r | Requires Mastery 35!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 at 50 or more mastery gets id 47.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 50) {
				{
					final double _setval = 47;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§eBoost On";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 4 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§eBoost On §r| Requires Mastery 45!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 at 75 or more mastery gets id 48.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 75) {
				{
					final double _setval = 48;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Ultra Cannon";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 5 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Ultra Cannon§r | Requires Mastery 75!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Top slot at 90 or more mastery; id 49 closes the 44–49 range.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery) >= 90) {
				{
					final String _setval = "§4Ultimate Cannon";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 49;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked top slot stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§4Ultimate Cannon§r | Requires Mastery 90!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// The Vessel branch ignores InnateMastery and gates all six slots, including slot 1, on
		// FingersEaten. A Vessel entity can therefore end with every slot locked.
		if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique)
				.equals("Vessel")) {
			// Slot 1 needs at least 2 fingers. Example: FingersEaten 10 passes the 2, 4 and 8
			// gates, giving ids 50, 26 and 27 in slots 1 to 3, and fails 12, 16 and 20, giving 7
			// in slots 4 to 6.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 2) {
				{
					// Id 50 is the only id unique to Vessel; every other Vessel slot reuses a
					// Shrine id.
					final double _setval = 50;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Text block yielding the plain label "Takeover".
					final String _setval = """
							Takeover""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// With fewer than 2 fingers, slot 1 gets 7. This overwrites the 0 written at
					// the start, so a Vessel entity never ends with slot 1 at 0.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = """
							Takeover | Requires 2 Sukuna Fingers Eaten!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 2 needs at least 4 fingers and reuses Shrine's id 26 and label, shifted down
			// one slot position.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 4) {
				{
					final double _setval = 26;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§7Dismantle";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 2 stores 7; its flow value keeps any earlier value.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = """
							§7Dismantle | Requires 4 Sukuna Fingers Eaten!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 3 needs at least 8 fingers and reuses id 27.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 8) {
				{
					final double _setval = 27;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§4Cleave";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 3 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = """
							§4Cleave | Requires 8 Sukuna Fingers Eaten!""";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 4 needs at least 12 fingers and reuses id 28.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 12) {
				{
					final double _setval = 28;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§8Spiderweb";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 4 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§8Spiderweb§r | Requires 12 Sukuna Fingers Eaten!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 5 needs at least 16 fingers and reuses id 29.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 16) {
				{
					final double _setval = 29;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Divine Flame";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Locked slot 5 stores 7.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§6Divine Flame§r | Requires 16 Sukuna Fingers Eaten!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Slot 6 needs at least 20 fingers. Shrine's id 30 is skipped, so Vessel slot 6 takes
			// 31.
			if (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).FingersEaten) >= 20) {
				{
					final String _setval = "§4Malevolent Shrine";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Id 31 matches Shrine slot 6, so both techniques place the same id in the top
					// slot.
					final double _setval = 31;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final double _setval = 0;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.GuiAbilityFlowChant6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// With fewer than 20 fingers the top slot stores 7. This is the last write of
					// the call, so its sync is the final one.
					final double _setval = 7;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.MenuAbilitySlotId6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					final String _setval = "§4Malevolent Shrine§r | Requires 20 Sukuna Fingers Eaten!";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.AbilityMenuDescribsion6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
