/*
 * Makes three capability writes in a fixed order, each with its own syncPlayerVariables call. The
 * technique name goes to the entity from the "name" argument. XP and then mastery are zeroed on
 * the parameter, whereas SetNoneProcedure zeroes mastery before XP.
 */
package jalvirio.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

/**
 * Sets Technique to "Puppet Manipulation" on the "name" target, then zeroes innate XP and mastery.
 * The zeroes go to the passed entity, which the command hands in as the "name" target.
 */
public class SetPuppetManipulationProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments,
			Entity entity) {
		// Returning on null also skips the Technique write, even though that write resolves its
		// entity from the arguments and not from this parameter.
		if (entity == null)
			return;
		{
			String _setval = ("Puppet Manipulation");
			// The "name" argument is resolved here to read the capability and again inside the
			// lambda for the sync target; a failed lookup prints its trace and gives null.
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
						// The value replaces whatever technique was stored, so a player holding
						// "Shrine" ends with "Puppet Manipulation" after this runs.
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
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						// Resetting both values means the new technique starts at zero: a stored
						// XP of 150 and mastery of 4 both become 0 after these two blocks.
						capability.InnateMasteryXp = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		{
			double _setval = 0;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.InnateMastery = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
