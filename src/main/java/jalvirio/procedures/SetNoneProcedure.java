/*
 * Clears a player's technique state in three capability writes, each followed by its own
 * syncPlayerVariables call. Technique is set to an empty string on the entity from the "name"
 * argument. InnateMastery and then InnateMasteryXp are set to 0 on the entity parameter, the
 * reverse of the XP-first order that the Shrine and Puppet Manipulation setters use.
 */
package jalvirio.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Clears the technique for the "name" target, then zeroes innate mastery and its XP on the passed
 * entity, which the command hands in as the "name" target.
 */
public class SetNoneProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments,
			Entity entity) {
		// A null entity skips all three writes, including the Technique one that never reads
		// entity.
		if (entity == null)
			return;
		{
			String _setval = "";
			// The Technique write lands on whichever entity the "name" argument resolves to, and
			// the sync below resolves that argument a second time.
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
		{
			// Zeroing mastery and XP together means the player starts innate progress from
			// nothing: a stored mastery of 4 and XP of 150 both end at 0.
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Each write gets its own sync, so a run with the capability present makes
						// three syncPlayerVariables calls, the last two on entity.
						capability.InnateMastery = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		{
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.InnateMasteryXp = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
