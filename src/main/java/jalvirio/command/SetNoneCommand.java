/*
 * Registers the operator command setnone with a single player argument. It passes both the context
 * and the resolved player to SetNoneProcedure.
 */
package jalvirio.command;

import jalvirio.procedures.SetNoneProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetNoneCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("setnone").requires(s -> s.hasPermission(2))
				.then(Commands.m_82129_("name", EntityArgument.player()).executes(arguments -> {
					// Resolving the target first makes an unknown player fail the command before anything changes.
					Entity entity = EntityArgument.m_91452_(arguments, "name");
					SetNoneProcedure.execute(arguments, entity);
					// The result is 0 on every run.
					return 0;
				})));
	}
}
