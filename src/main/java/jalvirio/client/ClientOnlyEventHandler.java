/*
 * A Forge-bus subscriber registered only for the client distribution; on each
 * ClientPlayerNetworkEvent.LoggingIn it calls VanillaKeybindOverrideProcedure.rebindKey, so the
 * call repeats on every login.
 */
package jalvirio.client;

import jalvirio.procedures.VanillaKeybindOverrideProcedure;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientOnlyEventHandler {

    @SubscribeEvent
    public static void onPlayerLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
       VanillaKeybindOverrideProcedure.rebindKey();
   }


}
