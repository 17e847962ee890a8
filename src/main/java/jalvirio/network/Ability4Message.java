/*
 * Transports an ability-4 key event as two ints. Encoding and decoding happen in buffer and the
 * buffer constructor, in the same order. handler queues pressAction for the sending player, which
 * calls the ability-4 press procedure for type 0 and the release procedure for type 1.
 * registerMessage runs at common setup.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;
import jalvirio.procedures.Ability4OnKeyPressedProcedure;
import jalvirio.procedures.Ability4OnKeyReleasedProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Ability4Message {
	/**
	 * type drives pressAction's branch; pressedms goes over the wire next to it.
	 */
	int type, pressedms;

	public Ability4Message(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Field order here must match buffer: type, then pressedms.
	 */
	public Ability4Message(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(Ability4Message message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(Ability4Message message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Scheduled through enqueueWork so the action runs outside the network thread, on the
		// player returned by context.getSender().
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
		// Example: type 0 runs the press procedure at the sender's x, y, z; type 1 runs the
		// release procedure; type 2 or more does nothing.
		if (type == 0) {
			Ability4OnKeyPressedProcedure.execute(world, x, y, z, entity);
		}
		if (type == 1) {
			Ability4OnKeyReleasedProcedure.execute(entity);
		}
	}

	/**
	 * Registers encoder, decoder and handler through JalvirioMod.addNetworkMessage when common
	 * setup fires.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(Ability4Message.class, Ability4Message::buffer, Ability4Message::new, Ability4Message::handler);
	}
}
