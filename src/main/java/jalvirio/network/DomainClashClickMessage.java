/*
 * Forwards a domain-clash click to the sending player's side as two ints. handler queues
 * pressAction, which reads the sender's level and position and passes them with the player to
 * DomainClashClickProcedure. Only type 0 triggers it. registerMessage registers encoder, decoder
 * and handler during common setup.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;
import jalvirio.procedures.DomainClashClickProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DomainClashClickMessage {
	/**
	 * Only type 0 does anything; pressedms is carried but not consulted.
	 */
	int type, pressedms;

	public DomainClashClickMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Decodes in the same order buffer encodes: type, then pressedms.
	 */
	public DomainClashClickMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(DomainClashClickMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(DomainClashClickMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the action, which targets the player from context.getSender().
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
		// Any type other than 0, such as a release, is ignored here.
		if (type == 0) {
			DomainClashClickProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Common-setup registration through JalvirioMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(DomainClashClickMessage.class, DomainClashClickMessage::buffer, DomainClashClickMessage::new, DomainClashClickMessage::handler);
	}
}
