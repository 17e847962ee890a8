/*
 * Toggles the sender's CombatMode flag on a key press. The message is two ints, encoded and
 * decoded in matching order. handler queues pressAction, which inverts the stored flag only for
 * type 0, writes it through the player capability, and syncs the whole variable set back to that
 * player. registerMessage registers it at common setup.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CombatModeMessage {
	/**
	 * type 0 is the only value acted on; pressedms is encoded but plays no part in the toggle.
	 */
	int type, pressedms;

	public CombatModeMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type then pressedms, matching buffer.
	 */
	public CombatModeMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CombatModeMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CombatModeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued with enqueueWork and applied to the player from context.getSender().
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * A press switches combat mode, which every ability key and the ability bar read.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			// Example: stored false gives true. A player without the capability reads the default
			// false, so _setval becomes true, but ifPresent below then writes nothing.
			boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CombatMode;
			// The write and the sync happen together, so that player's client copy matches at
			// once; any type other than 0 leaves the flag unchanged.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CombatMode = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}

	/**
	 * Registers this message through JalvirioMod.addNetworkMessage at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(CombatModeMessage.class, CombatModeMessage::buffer, CombatModeMessage::new, CombatModeMessage::handler);
	}
}
