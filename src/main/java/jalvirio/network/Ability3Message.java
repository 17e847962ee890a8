/*
 * Moves an ability-3 key event as two ints. buffer and the buffer constructor form a matched
 * encode/decode pair. handler queues pressAction for the sender, and pressAction branches on type
 * to the ability-3 press or release procedure. registerMessage installs the pair and handler at
 * common setup.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;
import jalvirio.procedures.Ability3OnKeyPressedProcedure;
import jalvirio.procedures.Ability3OnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Ability3Message {
	/**
	 * type chooses press or release downstream; pressedms is carried with it.
	 */
	int type, pressedms;

	public Ability3Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads the ints in the same order buffer writes them; both must change together.
	 */
	public Ability3Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Ability3Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Ability3Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs later through enqueueWork, not on the network thread, using the sending
		// player from context.getSender().
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Press (0) passes the sender's level and coordinates to its procedure; release (1) passes
		// only the player; any other type has no effect.
		if (type == 0) {
			Ability3OnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {
			Ability3OnKeyReleasedProcedure.execute(entity);
		}
	}

	/**
	 * Common-setup listener that registers this message through JalvirioMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(Ability3Message.class, Ability3Message::buffer, Ability3Message::new, Ability3Message::handler);
	}
}
