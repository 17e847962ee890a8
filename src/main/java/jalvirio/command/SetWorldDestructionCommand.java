/*
 * Registers the operator command setworlddestruction, which takes one boolean named "name" and no
 * player. It runs SetWorldDestructionProcedure with the source's level and the context.
 */
package jalvirio.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import jalvirio.procedures.SetWorldDestructionProcedure;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetWorldDestructionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("setworlddestruction").requires(s -> s.hasPermission(2))
				.then(Commands.m_82129_("name", BoolArgumentType.bool()).executes(arguments -> {
					// Nothing is resolved beforehand, and the level comes from the command source.
					// Running it from another dimension therefore passes that dimension's level.
					SetWorldDestructionProcedure.execute(arguments.getSource().getLevel(), arguments);
					return 0;
				})));
	}
}
