// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(this, input.get());
	}

	public PacketTarget noArg() {
		return new PacketTarget(this, null);
	}

	/**
	 * Only records the distributor and its argument; Forge's target also carries the function that
	 * sends the packet.
	 */
	public static class PacketTarget {
		public final PacketDistributor<?> distributor;
		public final Object arg;

		PacketTarget(PacketDistributor<?> distributor, Object arg) {
			this.distributor = distributor;
			this.arg = arg;
		}
	}
}
