/*
 * Sets the xp value of the player named by the command's "name" argument to the double given as
 * "amount", then syncs that player's variables.
 */
package jalvirio.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class SetXpProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		double amount = 0;
		// The parsed value is stored as is, because this method makes no range check of its own.
		amount = DoubleArgumentType.getDouble(arguments, "amount");
		if (true) {
			double _setval = amount;
			// The target is resolved twice, once to reach its capability and once for the sync. A
			// CommandSyntaxException prints its trace and yields null.
			new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "name");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.xp = _setval;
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
}
