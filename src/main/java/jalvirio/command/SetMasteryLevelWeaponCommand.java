/*
 * Registers the command setmasterylevelweapon with a single-player target and any double as the
 * amount, and hands the whole command context to the procedure that applies it.
 */
package jalvirio.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import jalvirio.procedures.SetMasteryLevelWeaponProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetMasteryLevelWeaponCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check hides and blocks the command for any source below permission level 2.
		event.getDispatcher().register(Commands.m_82127_("setmasterylevelweapon").requires(s -> s.hasPermission(2))
				.then(Commands.m_82129_("name", EntityArgument.player()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// Resolving the target first makes an unknown player fail the command before anything changes.
					EntityArgument.m_91452_(arguments, "name");
					// The target and amount are not read here; the procedure gets them only
					// through the context. Whenever it completes, the command reports 0 as its
					// result.
					SetMasteryLevelWeaponProcedure.execute(arguments);
					return 0;
				}))));
	}
}
