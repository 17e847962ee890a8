/*
 * Handles a command that reads the "amount" double and stores it as WeaponMastery in the
 * player-variables capability of the entity named by the "name" argument, then passes that same
 * entity to syncPlayerVariables.
 */
package jalvirio.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class SetMasteryLevelWeaponProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		double newLevel = DoubleArgumentType.getDouble(arguments, "amount");
		// The anonymous class lets the checked CommandSyntaxException be caught inside an
		// expression; a failed lookup prints its stack trace and yields null.
		new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "name");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					// This overwrites rather than adds, so an amount of 2 on a stored 5 leaves 2;
					// the lambda runs only when the capability is present.
					capability.WeaponMastery = newLevel;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity());
				});
	}
}
