// Stand-in for Minecraft's LivingEntity: attributes and health, hurt/die with Forge's events, mob effects, equipment, item use, motion.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float lastHurt;
	protected boolean f_20890_;
	public int f_20919_;
	public int f_20916_;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public boolean f_20911_;
	public InteractionHand f_20912_;
	protected ItemStack f_20935_ = ItemStack.f_41583_;
	protected int f_20936_;
	@Nullable
	private InteractionHand usingHand;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.get(type);
		this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
		this.health = m_21233_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_)
				.m_22266_(Attributes.f_22285_);
	}

	// --- attributes and health ---

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0f, Math.min(m_21233_(), health));
	}

	public float m_21233_() {
		AttributeInstance max = attributes.m_22146_(Attributes.f_22276_);
		return max == null ? 20.0f : (float) max.m_22135_();
	}

	public void m_5634_(float amount) {
		// No LivingHealEvent is posted here, while Forge's heal lets that event change or cancel
		// the amount.
		if (health > 0)
			m_21153_(health + amount);
	}

	public boolean m_21224_() {
		return health <= 0.0f;
	}

	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	public boolean m_6162_() {
		return false;
	}

	public int m_21230_() {
		double armor = attributes.m_22171_(Attributes.f_22284_) ? attributes.m_22181_(Attributes.f_22284_) : 0;
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.m_20743_() == EquipmentSlot.Type.ARMOR && m_6844_(slot).m_41720_() instanceof ArmorItem armorItem && armorItem.m_40402_() == slot)
				armor += armorItem.m_40404_();
		return (int) Math.floor(armor);
	}

	/** hurt: posts LivingAttackEvent, then (server side) takes the damage after armour and resistance, dies at 0. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only LivingAttackEvent and LivingDeathEvent are posted; Minecraft with Forge also posts
		// LivingHurtEvent and LivingDamageEvent, which can change the amount, and applies
		// knockback.
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
			return false;
		if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			f_20916_ = 10;
			m_6475_(source, amount);
		}
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	/** actuallyHurt */
	protected void m_6475_(DamageSource source, float amount) {
		// Armour reduces every hit here, including the typeless ones from poison and fire, while
		// Minecraft lets damage types such as magic bypass armour and also applies protection
		// enchantments and absorption.
		float armor = m_21230_();
		float toughness = attributes.m_22171_(Attributes.f_22285_) ? (float) attributes.m_22181_(Attributes.f_22285_) : 0;
		float reduction = Math.min(20.0f, Math.max(armor / 5.0f, armor - amount / (2.0f + toughness / 4.0f)));
		amount = amount * (1.0f - reduction / 25.0f);
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null)
			amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0f, 0.0f);
		if (amount > 0)
			m_21153_(health - amount);
	}

	/** die: posts LivingDeathEvent (cancelled: stays alive), then is dead. */
	public void m_6667_(DamageSource source) {
		if (f_20890_ || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)))
			return;
		f_20890_ = true;
	}

	// --- effects ---

	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
		if (!m_7301_(instance))
			return false;
		MobEffectInstance existing = activeEffects.get(instance.m_19544_());
		if (existing == null) {
			activeEffects.put(instance.m_19544_(), instance);
			if (!m_9236_().m_5776_())
				instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			effectChanged(instance, false);
			return true;
		}
		if (existing.m_19558_(instance)) {
			if (!m_9236_().m_5776_()) {
				existing.m_19544_().m_6386_(this, attributes, existing.m_19564_());
				existing.m_19544_().m_6385_(this, attributes, existing.m_19564_());
			}
			effectChanged(existing, false);
			return true;
		}
		return false;
	}

	public boolean m_7301_(MobEffectInstance instance) {
		// Every effect is accepted here, while Minecraft refuses regeneration and poison for
		// undead mobs and Forge lets MobEffectEvent.Applicable deny an effect.
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return activeEffects;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		if (!m_9236_().m_5776_())
			effect.m_6386_(this, attributes, removed.m_19564_());
		effectChanged(removed, true);
		return true;
	}

	/** Stand-in: an effect was added, changed or removed (the server player tells its client about it). */
	protected void effectChanged(MobEffectInstance instance, boolean removed) {
	}

	/** tickEffects: each effect's tick hook where m_6584_ allows, then a tick less; at 0 it leaves the map before its expire hook runs. */
	protected void m_21217_() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			MobEffect effect = instance.m_19544_();
			if (activeEffects.get(effect) != instance || instance.m_19557_() <= 0)
				continue;
			if (effect.m_6584_(instance.m_19557_(), instance.m_19564_()))
				effect.m_6742_(this, instance.m_19564_());
			if (activeEffects.get(effect) != instance)
				continue;
			instance.tickDownDuration();
			if (instance.m_19557_() <= 0) {
				activeEffects.remove(effect);
				if (!m_9236_().m_5776_())
					effect.m_6386_(this, attributes, instance.m_19564_());
				effectChanged(instance, true);
			}
		}
	}

	// --- equipment and items ---

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		f_20911_ = true;
		f_20912_ = hand;
	}

	/** startUsingItem: the item in that hand is used for its use duration, then finishes (m_5922_). */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			f_20935_ = stack;
			f_20936_ = stack.m_41779_();
			usingHand = hand;
		}
	}

	public boolean m_6117_() {
		return usingHand != null;
	}

	public void m_5810_() {
		usingHand = null;
		f_20935_ = ItemStack.f_41583_;
		f_20936_ = 0;
	}

	public ItemStack m_5584_(Level level, ItemStack food) {
		// Only the stack shrinks here; Minecraft also plays the eating sound and applies the
		// food's effects.
		if (food.m_41720_().m_41472_())
			food.m_41774_(1);
		return food;
	}

	/**
	 * No per-tick item hook or Forge use-item events run here, while Minecraft calls the item's
	 * onUseTick each tick and lets LivingEntityUseItemEvent change the duration and result.
	 */
	private void updateUsingItem() {
		if (usingHand == null)
			return;
		if (m_21120_(usingHand) != f_20935_) {
			m_5810_();
			return;
		}
		if (--f_20936_ <= 0) {
			InteractionHand hand = usingHand;
			ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
			m_5810_();
			m_21008_(hand, result);
		}
	}

	// --- ticking ---

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		if (f_20916_ > 0)
			f_20916_--;
		if (health > m_21233_())
			health = m_21233_();
		m_21217_();
		if (m_21224_())
			m_6153_();
	}

	/** tickDeath: a dead non-player is removed 20 ticks after dying. */
	protected void m_6153_() {
		if (++f_20919_ >= 20 && !m_9236_().m_5776_())
			m_146870_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		updateUsingItem();
		m_8107_();
	}

	/** aiStep: moves by the motion (air drag, no gravity: the stand-in world has no ground). */
	public void m_8107_() {
		if (m_20159_())
			return;
		Vec3 motion = m_20184_();
		if (motion.m_82556_() > 0) {
			m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
			m_20334_(motion.f_82479_ * 0.91, motion.f_82480_ * 0.98, motion.f_82481_ * 0.91);
		}
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128347_("Health", health);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			health = (float) tag.m_128459_("Health");
	}
}
