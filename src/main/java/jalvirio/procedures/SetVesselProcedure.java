/*
 * Resolves the target from the command's "name" argument, writes its Technique and syncs that same
 * target. It then zeroes InnateMasteryXp and InnateMastery on the entity parameter, syncing after
 * each write.
 */
package jalvirio.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Command procedure: gives the player named by the "name" argument the Vessel technique and resets
 * the innate mastery values of the passed entity, which the command hands in as that player.
 */
public class SetVesselProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (true) {
			String _setval = "Vessel";
			// The target is looked up a second time for the sync call inside the lambda. If either
			// lookup throws CommandSyntaxException, the trace is printed and null is returned in
			// place of an entity.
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
				capability.Technique = _setval;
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
		// The two resets are separate capability writes, so syncPlayerVariables runs twice and the
		// first sync carries only the cleared XP.
		if (true) {
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.InnateMasteryXp = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (true) {
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.InnateMastery = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
