package jalvirio.events;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps one timed domain per player UUID and restores the saved blocks when the time runs out, or
 * earlier if the player logs out or dies.
 */
@Mod.EventBusSubscriber
public class DomainExpansionTicker {

    // Store active domains
    private static final Map<UUID, DomainData> activeDomains = new HashMap<>();

    /**
     * A second call for the same player keeps the earliest saved state of each block (or restores
     * the earlier domain at once if it is in another level), so no blocks stay changed.
     */
    public static void addDomain(UUID playerId, ServerLevel level, Map<BlockPos, BlockState> savedBlocks) {
        DomainData previous = activeDomains.get(playerId);
        if (previous != null) {
            if (previous.level == level) {
                Map<BlockPos, BlockState> merged = new HashMap<>(savedBlocks);
                merged.putAll(previous.savedBlocks);
                savedBlocks = merged;
            } else {
                revertDomain(previous);
            }
        }
        activeDomains.put(playerId,
                new DomainData(level, savedBlocks, 300) // 15 seconds in ticks
        );
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The server tick event fires at both START and END; without this check every domain would
        // lose two ticks per server tick and last half as long.
        if (event.phase != TickEvent.Phase.END) {
            return; // Only run at the end of the tick
        }

        Iterator<Map.Entry<UUID, DomainData>> iterator = activeDomains.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, DomainData> entry = iterator.next();
            DomainData data = entry.getValue();

            // At 300 ticks and 20 ticks per second, a domain lasts 15 seconds.
            data.ticksRemaining--;

            if (data.ticksRemaining <= 0) {
                // === Revert domain blocks ===
                revertDomain(data);
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being looped over.
                iterator.remove(); // Remove only inside the iterator
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID playerId = event.getEntity().m_20148_();
        if (activeDomains.containsKey(playerId)) {
            revertDomain(activeDomains.get(playerId)); // Clean up immediately on logout
            activeDomains.remove(playerId);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only players are stored by UUID here, so the lookup is skipped for all other deaths.
        if (!(event.getEntity() instanceof Player)) return;

        UUID playerId = event.getEntity().m_20148_();
        if (activeDomains.containsKey(playerId)) {
            revertDomain(activeDomains.get(playerId)); // Clean up on player death
            activeDomains.remove(playerId);
        }
    }

    /**
     * Reverts all blocks to their original state.
     */
    private static void revertDomain(DomainData data) {
        // Each saved position is set back to its recorded state; positions that were not saved
        // keep whatever the domain placed there.
        for (Map.Entry<BlockPos, BlockState> block : data.savedBlocks.entrySet()) {
            data.level.m_46597_(block.getKey(), block.getValue());
        }
    }

    /**
     * Helper class to store domain expansion data.
     */
    private static class DomainData {
        ServerLevel level;
        Map<BlockPos, BlockState> savedBlocks;
        int ticksRemaining;

        DomainData(ServerLevel level, Map<BlockPos, BlockState> savedBlocks, int ticksRemaining) {
            this.level = level;
            this.savedBlocks = savedBlocks;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
