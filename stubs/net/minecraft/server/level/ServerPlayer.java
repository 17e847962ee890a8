// Stand-in for Minecraft's ServerPlayer: the server's player, with its server and connection.
package net.minecraft.server.level;

import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	/** As the game's effect packets do: the player's client copy gets the effect (or loses it). */
	@Override
	protected void effectChanged(MobEffectInstance instance, boolean removed) {
		MobEffectInstance copy = new MobEffectInstance(instance);
		toClientCopy(local -> {
			if (removed)
				local.m_21221_().remove(copy.m_19544_());
			else
				local.m_21221_().put(copy.m_19544_(), copy);
		});
	}

	/** As the game's equipment packets do: the player's client copy wears what the server player wears. */
	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		super.m_8061_(slot, stack);
		ItemStack copy = stack.m_41777_();
		toClientCopy(local -> local.m_8061_(slot, copy));
	}

	/** Runs the change on the client thread against this player's client copy, when this player's client is the in-process one. */
	private void toClientCopy(Consumer<LocalPlayer> change) {
		UUID id = m_20148_();
		onOwnClient(minecraft -> {
			LocalPlayer local = minecraft.f_91074_;
			if (local != null && local.m_20148_().equals(id))
				change.accept(local);
		});
	}

	/** Runs the work on the client thread, as a packet to this player would, when this player's client is the in-process one. */
	public void onOwnClient(Consumer<Minecraft> work) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft == null || f_8906_ == null || minecraft.connection != f_8906_.connection)
			return;
		minecraft.execute(() -> work.accept(minecraft));
	}
}
