/*
 * Gives a player a technique once, at login. It rolls a number from 1 to 5 and stores the matching
 * technique name in the player's capability, then syncs it. The roll only runs while the stored
 * Technique equals a two-character string of double quotes. A player holding any other value keeps
 * it on every later login.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetTechniqueOnJoinProcedure {
	/**
	 * Forge calls this for each player login through the EventBusSubscriber registration. The
	 * event is passed on, but the shared logic never reads it.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Lets callers without an event run the same roll.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double RandomNumber = 0;
		// If the capability is absent, a fresh PlayerVariables default is checked instead, and
		// none of the ifPresent writes below store anything.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("\"\"")) {
			RandomNumber = Mth.m_216271_(RandomSource.m_216327_(), (int) 1, (int) 5);
			// Each value from 1 to 5 maps to one technique name, and any other value leaves
			// Technique as it was. For example, a roll of 3 stores PrivatePureLoveTrain and syncs
			// it right away.
			if (RandomNumber == 1) {
				if (true) {
					String _setval = "LimitLess";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Technique = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (RandomNumber == 2) {
				if (true) {
					String _setval = "Shrine";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Technique = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (RandomNumber == 3) {
				if (true) {
					String _setval = "PrivatePureLoveTrain";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Technique = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (RandomNumber == 4) {
				if (true) {
					String _setval = "WoggieBoggie";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Technique = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (RandomNumber == 5) {
				if (true) {
					String _setval = "Vessel";
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Technique = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
