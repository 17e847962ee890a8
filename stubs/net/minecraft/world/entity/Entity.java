// Stand-in for Minecraft's Entity: id, UUID, position, rotation, motion, riding, fire, persistent data and Forge capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements CommandSource, ICapabilityProvider {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID f_19820_ = UUID.randomUUID();
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot;
	private float xRot;
	public double f_19854_, f_19855_, f_19856_;
	public float f_19859_, f_19860_;
	public int f_19797_;
	public float f_19789_;
	public int f_19802_;
	private boolean removed;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private CompoundTag persistentData;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	protected void m_8097_() {
	}

	// --- identity ---

	public EntityType<?> m_6095_() {
		return type;
	}

	public int m_19879_() {
		return id;
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public UUID m_20148_() {
		return f_19820_;
	}

	public void m_20084_(UUID uuid) {
		this.f_19820_ = uuid;
	}

	public String m_20149_() {
		return f_19820_.toString();
	}

	public Level m_9236_() {
		return level;
	}

	public void m_284535_(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public Component m_7755_() {
		return Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	protected int m_8088_() {
		return 0;
	}

	/** createCommandSourceStack: commands run as this entity, at its position. */
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), m_20155_(), level instanceof ServerLevel serverLevel ? serverLevel : null, m_8088_(), m_7755_().getString(), m_5446_(), m_20194_(), this);
	}

	// --- position, rotation, motion ---

	public Vec3 m_20182_() {
		return position;
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	public void m_6034_(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void m_6021_(double x, double y, double z) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		// Clamps the pitch to -90..90, while Minecraft's setter stores it as given and leaves
		// clamping to its movement and teleport code.
		this.xRot = Math.max(-90.0f, Math.min(90.0f, xRot));
	}

	public void m_5616_(float yHeadRot) {
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public void m_5997_(double x, double y, double z) {
		m_20256_(deltaMovement.m_82520_(x, y, z));
	}

	public float m_20205_() {
		return type.m_20678_();
	}

	public float m_20206_() {
		return type.m_20679_();
	}

	public AABB m_20191_() {
		double w = m_20205_() / 2.0;
		return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
	}

	public float m_20192_() {
		return m_20206_() * 0.85f;
	}

	public double m_20188_() {
		return m_20186_() + m_20192_();
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	/**
	 * The partial tick is ignored, so this gives the current eye position, while Minecraft blends
	 * the previous and current positions by it.
	 */
	public Vec3 m_20299_(float partialTick) {
		return m_146892_();
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0f);
	}

	/**
	 * The partial tick is ignored and the current angles are used, while Minecraft blends the
	 * previous and current pitch and yaw by it.
	 */
	public Vec3 m_20252_(float partialTick) {
		double f = xRot * (Math.PI / 180.0);
		double g = -yRot * (Math.PI / 180.0);
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
		double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		m_146926_((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
		// Minecraft wraps both angles into -180..180, but here the yaw can land in -270..90: a
		// target at dx -1, dz just below 0 gives atan2 near -180, so a yaw near -270 where
		// Minecraft would give 90.
		m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
		m_5616_(m_146908_());
		f_19860_ = m_146909_();
		f_19859_ = m_146908_();
	}

	public double m_20238_(Vec3 v) {
		return position.m_82557_(v);
	}

	public double m_20275_(double x, double y, double z) {
		return position.m_82557_(new Vec3(x, y, z));
	}

	// --- flags ---

	public void m_20225_(boolean silent) {
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public void m_6858_(boolean sprinting) {
	}

	public boolean m_5825_() {
		return type.m_20672_();
	}

	public void m_20254_(int seconds) {
		// Minecraft shortens this for living entities by their armour's fire protection; this stub
		// does not.
		int ticks = seconds * 20;
		if (remainingFireTicks < ticks)
			remainingFireTicks = ticks;
	}

	public boolean m_6087_() {
		return false;
	}

	// --- riding ---

	public boolean m_20329_(Entity vehicle) {
		if (vehicle == this || vehicle == this.vehicle)
			return false;
		m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void m_8127_() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	// --- life ---

	/** tick: one game tick of this entity; the level calls it. */
	public void m_8119_() {
		m_6075_();
		m_20101_();
	}

	/** checkInsideBlocks: each block the entity's box is inside gets its entityInside hook. */
	protected void m_20101_() {
		AABB box = m_20191_();
		for (int x = (int) Math.floor(box.f_82288_ + 1.0E-7); x <= (int) Math.floor(box.f_82291_ - 1.0E-7); x++)
			for (int y = (int) Math.floor(box.f_82289_ + 1.0E-7); y <= (int) Math.floor(box.f_82292_ - 1.0E-7); y++)
				for (int z = (int) Math.floor(box.f_82290_ + 1.0E-7); z <= (int) Math.floor(box.f_82293_ - 1.0E-7); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
					if (!state.m_60795_())
						state.m_60734_().m_7892_(state, level, pos, this);
				}
	}

	/** baseTick: remembers the last position, counts the tick, follows the vehicle, burns. */
	public void m_6075_() {
		f_19854_ = m_20185_();
		f_19855_ = m_20186_();
		f_19856_ = m_20189_();
		f_19859_ = yRot;
		f_19860_ = xRot;
		f_19797_++;
		if (vehicle != null) {
			if (vehicle.m_213877_())
				m_8127_();
			else
				m_6034_(vehicle.m_20185_(), vehicle.m_20186_() + vehicle.m_20206_() * 0.75, vehicle.m_20189_());
		}
		if (f_19802_ > 0)
			f_19802_--;
		// A fire-immune entity loses one fire tick per tick here, while Minecraft takes off four;
		// the burn damage has no type, unlike Minecraft's on-fire source, and water does not put
		// the fire out.
		if (remainingFireTicks > 0) {
			if (!m_5825_() && !level.m_5776_() && remainingFireTicks % 20 == 0)
				m_6469_(new DamageSource(null, null, null), 1.0f);
			remainingFireTicks--;
		}
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6673_(DamageSource source) {
		return false;
	}

	/** discard: the entity is removed, and its capabilities are no longer handed out. */
	public void m_146870_() {
		removed = true;
		invalidateCaps();
		m_8127_();
		for (Entity passenger : m_20197_())
			passenger.m_8127_();
	}

	public boolean m_213877_() {
		return removed;
	}

	// --- data ---

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public void invalidateCaps() {
		capabilitiesValid = false;
	}

	public void reviveCaps() {
		capabilitiesValid = true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!capabilitiesValid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> result = provider.getCapability(cap, side);
			if (result.isPresent())
				return result;
		}
		return LazyOptional.empty();
	}

	/** saveWithoutId: position, motion, rotation, UUID, Forge data and capabilities, then the subclass's own data. */
	public CompoundTag m_20240_(CompoundTag tag) {
		// This tag layout is not Minecraft's, which stores Pos, Motion and Rotation as lists and
		// the UUID as an int array, so tags written by one do not load in the other.
		tag.m_128347_("X", m_20185_());
		tag.m_128347_("Y", m_20186_());
		tag.m_128347_("Z", m_20189_());
		tag.m_128347_("MotionX", deltaMovement.f_82479_);
		tag.m_128347_("MotionY", deltaMovement.f_82480_);
		tag.m_128347_("MotionZ", deltaMovement.f_82481_);
		tag.m_128347_("Yaw", yRot);
		tag.m_128347_("Pitch", xRot);
		tag.m_128359_("UUID", f_19820_.toString());
		if (persistentData != null)
			tag.put("ForgeData", persistentData.copy());
		CompoundTag caps = new CompoundTag();
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet())
			if (e.getValue() instanceof INBTSerializable<?> serializable)
				caps.put(e.getKey().toString(), serializable.serializeNBT());
		tag.put("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void m_20258_(CompoundTag tag) {
		m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
		m_146922_((float) tag.m_128459_("Yaw"));
		m_146926_((float) tag.m_128459_("Pitch"));
		if (tag.m_128441_("UUID"))
			f_19820_ = UUID.fromString(tag.m_128461_("UUID"));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.getCompound("ForgeData").copy();
		CompoundTag caps = tag.getCompound("ForgeCaps");
		for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet())
			if (e.getValue() instanceof INBTSerializable serializable && caps.m_128441_(e.getKey().toString()))
				serializable.deserializeNBT(caps.get(e.getKey().toString()));
		m_7378_(tag);
	}

	public void m_7380_(CompoundTag tag) {
	}

	public void m_7378_(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]";
	}
}
