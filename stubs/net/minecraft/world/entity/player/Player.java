// Stand-in for Minecraft's Player: profile, inventory and menus, the messages shown to it; ticks post Forge's PlayerTickEvent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	/** Stand-in: every text shown to this player (chat, system and action-bar messages), in order. */
	public final List<String> messages = Collections.synchronizedList(new ArrayList<>());

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
		m_20084_(gameProfile.getId());
		this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
		this.f_36096_ = f_36095_;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	@Override
	public float m_20192_() {
		// This value is fixed, while Minecraft lowers eye height when the player crouches or
		// swims.
		return 1.62f;
	}

	/** Single-player: the player may run every command. */
	@Override
	protected int m_8088_() {
		return 4;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public boolean m_36391_(boolean canAlwaysEat) {
		// Always true in this stub, while Minecraft allows eating only when the player is hungry
		// or the argument is true, and never while invulnerable.
		return true;
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message.getString());
	}

	public void m_6915_() {
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	/** A dead player stays until the server respawns it. */
	@Override
	protected void m_6153_() {
		f_20919_++;
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		// No food, sleep or cooldown ticking, which Minecraft's player tick also does.
		super.m_8119_();
		inventory.m_36068_();
		for (ItemStack armor : inventory.f_35975_)
			if (!armor.m_41619_())
				armor.m_41720_().onArmorTick(armor, m_9236_(), this);
		if (!m_9236_().m_5776_() && f_36096_ != f_36095_ && !f_36096_.m_6875_(this))
			m_6915_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
