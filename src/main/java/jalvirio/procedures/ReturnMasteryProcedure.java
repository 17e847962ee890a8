/*
 * Builds a mastery label for whichever Menu the entity has open. Each of the four menus ("Innate",
 * "Melee", "Weapon", "CE") pairs a level field with an XP field. The result is shown as a colour
 * code, "Mastery:", the level, " | ", the XP, and "/100". A null entity, or any other Menu value,
 * yields an empty string.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnMasteryProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Example: InnateMastery 2 and InnateMasteryXp 45 give "§5Mastery:2 | 45/100". §5 is
		// Minecraft's dark purple formatting code. Each number is rounded half-even to a whole
		// number by DecimalFormat("#").
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Innate")) {
			return "\u00A75Mastery:"
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMastery)
					+ " | "
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp)
					+ "/100";
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Melee")) {
			// The "Melee" branch reads the level from StrengthMastery but the XP from
			// MeleeMasteryXp. It is coloured with §c (red).
			return "\u00A7cMastery:"
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).StrengthMastery)
					+ " | "
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeMasteryXp)
					+ "/100";
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("Weapon")) {
			// The "Weapon" branch uses WeaponMastery and WeaponMasteryXp, coloured with §7 (gray).
			return "\u00A77Mastery:"
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMastery)
					+ " | "
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponMasteryXp)
					+ "/100";
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Menu.equals("CE")) {
			// The "CE" branch uses CEMastery and CEMasteryXp, coloured with §b (aqua).
			return "\u00A7bMastery:"
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMastery)
					+ " | "
					+ new java.text.DecimalFormat("#")
							.format((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CEMasteryXp)
					+ "/100";
		} else {
			// Menu matching is exact and case-sensitive, so "innate" falls through to here.
			return "";
		}
	}
}
