/*
 * Handles a command that stores the "amount" double as FingersEaten for the entity named by the
 * "name" argument, then passes that entity to syncPlayerVariables.
 */
package jalvirio.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class SetSukunaFingersProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		double amount;
		amount = DoubleArgumentType.getDouble(arguments, "amount");
		// The anonymous wrapper catches CommandSyntaxException inside the expression; the argument
		// is resolved again below to pick the sync target.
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
					// The amount is taken as is and replaces the old count, so 3 on a stored 10
					// leaves 3; no whole-number check is made here.
					capability.FingersEaten = amount;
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
