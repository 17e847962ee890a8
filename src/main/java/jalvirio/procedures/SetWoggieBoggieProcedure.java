/*
 * Looks up the "name" argument as the target, stores WoggieBoggie as its Technique and syncs it.
 * It then clears both innate mastery values on the entity parameter, with a sync after each.
 */
package jalvirio.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Same as the Vessel command but assigns WoggieBoggie; the technique goes to the "name" target and
 * the mastery reset to the entity parameter, which the command hands in as that target.
 */
public class SetWoggieBoggieProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (true) {
			String _setval = "WoggieBoggie";
			// The target is resolved once to reach its capability and again for the sync. A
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
		// XP and mastery are written in two steps, each followed by its own syncPlayerVariables
		// call, so two syncs go out per command.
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
