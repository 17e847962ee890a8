/*
 * Handles a command that copies the "bool" argument into RCTUnlocked for the entity named by the
 * "playername" argument, then hands that entity to syncPlayerVariables.
 */
package jalvirio.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class SetRCTUnlockedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		boolean bool;
		bool = BoolArgumentType.getBool(arguments, "bool");
		// Unlike the mastery setters, this reads "playername" rather than "name", so the command
		// must register its entity argument under that key.
		new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "playername");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity().getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					// True and false are both written as given, so the same command can grant or
					// remove the flag; nothing changes when the capability is absent.
					capability.RCTUnlocked = bool;
					capability.syncPlayerVariables(new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "playername");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity());
				});
	}
}
