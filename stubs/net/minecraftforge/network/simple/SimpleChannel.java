// Stand-in for Forge's SimpleChannel: delivers messages inside this process.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new ConcurrentHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer));
	}

	public <M> void sendToServer(M message) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.connection == null || mc.connection.player == null)
			return;
		deliverToServer(message, mc.connection.player);
	}

	public <M> void sendTo(M message, Connection manager, NetworkDirection direction) {
		if (!manager.m_129536_())
			return;
		if (direction == NetworkDirection.PLAY_TO_SERVER)
			deliverToServer(message, manager.player);
		else if (Minecraft.m_91087_() != null && Minecraft.m_91087_().connection == manager)
			deliverToClient(message);
	}

	/**
	 * Any target but PLAYER reaches only this process's client, whereas Forge sends ALL and
	 * tracking targets to every matching connection.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.distributor == PacketDistributor.PLAYER)
			sendTo(message, ((ServerPlayer) target.arg).f_8906_.connection, NetworkDirection.PLAY_TO_CLIENT);
		else
			deliverToClient(message);
	}

	private <M> void deliverToServer(M message, ServerPlayer sender) {
		Codec<M> codec = codec(message);
		M decoded = transfer(codec, message);
		NetworkEvent.Context ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender);
		// Forge calls the handler on the network thread, while this stub calls it through the
		// server's executor.
		sender.m_20194_().execute(() -> codec.handler().accept(decoded, () -> ctx));
	}

	private <M> void deliverToClient(M message) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null)
			return;
		Codec<M> codec = codec(message);
		M decoded = transfer(codec, message);
		NetworkEvent.Context ctx = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
		mc.execute(() -> codec.handler().accept(decoded, () -> ctx));
	}

	@SuppressWarnings("unchecked")
	private <M> Codec<M> codec(M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
		return codec;
	}

	private static <M> M transfer(Codec<M> codec, M message) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder().accept(message, buf);
		return codec.decoder().apply(buf);
	}
}
