/*
 * Copies the command's boolean "name" argument into the world-wide WorldDestruction map variable,
 * then calls syncData with the same world once the value is stored.
 */
package jalvirio.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class SetWorldDestructionProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		JalvirioModVariables.MapVariables.get(world).WorldDestruction = BoolArgumentType.getBool(arguments, "name");
		JalvirioModVariables.MapVariables.get(world).syncData(world);
	}
}
