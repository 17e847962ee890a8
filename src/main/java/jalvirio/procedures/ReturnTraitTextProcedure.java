/*
 * Builds a one-line description of the player's trait from three stored flags. It returns "No
 * Trait" when none is set, and an empty string for a null entity.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.world.entity.Entity;

public class ReturnTraitTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The checks run in the order Six Eyes, Perfect Body, Sparks, so a player with several
		// flags set sees only the first match.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).SixEyes == true) {
			// The § sequences are Minecraft formatting codes, and §r resets the formatting to
			// plain text.
			return "§bSix Eyes§r: Allows the user to generate §1Cursed Energy§r faster.";
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).PerfectBody == true) {
			return "§4Perfect Body§r: Gives the user a perfect body for battle, with extra health and damage.";
		} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BlessedByTheSparks == true) {
			return "§cThe Sparks of Black§r: Blesses the user with a special §cBlack Flash§r after landing 4 §cBlack Flashes§r.";
		}
		// This line is reached only when all three trait flags are false.
		return "No Trait";
	}
}
