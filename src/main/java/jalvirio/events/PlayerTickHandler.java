/*
 * Hooks the Forge player tick event and feeds each ticking player, with its level and coordinates,
 * to three procedures in a fixed order.
 */
package jalvirio.events;

import jalvirio.procedures.AbilityTicksProcedure;
import jalvirio.procedures.CooldowntickProcedure;
import jalvirio.procedures.StatTicksProcedure;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs the per-tick procedures of each player at the end of its tick, on both sides.
 */
@Mod.EventBusSubscriber
public class PlayerTickHandler {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases, so without this check every
		// procedure would run twice per tick.
		if (event.phase == TickEvent.Phase.END) {
			Player entity = event.player;
			// Stat ticks run first, then cooldowns, then abilities. Position and level are read
			// fresh from the player at each call.
			StatTicksProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
			CooldowntickProcedure.execute(entity);
			AbilityTicksProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}
}
