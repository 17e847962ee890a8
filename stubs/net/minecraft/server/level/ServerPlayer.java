// Stand-in for Minecraft's ServerPlayer: the server's player, with its server and connection.
package net.minecraft.server.level;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public ServerGamePacketListenerImpl f_8906_;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	/** nextContainerCounter: the id for the next menu opened. */
	public int m_9217_() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	public void m_143399_(AbstractContainerMenu menu) {
	}

	/** As the game's effect packets do: the player's client copy gets the effect (or loses it), on the client thread. */
	@Override
	protected void effectChanged(MobEffectInstance instance, boolean removed) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft == null || f_8906_ == null || !f_8906_.connection.isMemoryConnection())
			return;
		UUID id = m_20148_();
		MobEffectInstance copy = new MobEffectInstance(instance);
		minecraft.execute(() -> {
			LocalPlayer local = minecraft.f_91074_;
			if (local == null || !local.m_20148_().equals(id))
				return;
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
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft == null || f_8906_ == null || !f_8906_.connection.isMemoryConnection())
			return;
		UUID id = m_20148_();
		ItemStack copy = stack.m_41777_();
		minecraft.execute(() -> {
			LocalPlayer local = minecraft.f_91074_;
			if (local != null && local.m_20148_().equals(id))
				local.m_8061_(slot, copy);
		});
	}
}
