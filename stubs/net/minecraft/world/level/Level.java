// Stand-in for Minecraft's Level: blocks and their block entities in maps (absent = air), entities in a list, and the sounds, particles and explosions it was asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level implements LevelAccessor {
	public enum ExplosionInteraction {
		BLOCK
	}

	private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess.ImmutableRegistryAccess(List.of(new DamageTypeRegistry()));

	private final boolean clientSide;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
	/** Stand-in: the block entity of each block that has one. */
	public final Map<BlockPos, BlockEntity> blockEntities = new ConcurrentHashMap<>();
	public final List<Entity> entities = new CopyOnWriteArrayList<>();
	/** Stand-in: "<sound id> x y z" per sound played. */
	public final List<String> sounds = Collections.synchronizedList(new ArrayList<>());
	/** Stand-in: "<particle id> x y z" per particle (or particle burst) asked for. */
	public final List<String> particles = Collections.synchronizedList(new ArrayList<>());
	/** Stand-in: "explode x y z power" per explosion. */
	public final List<String> explosions = Collections.synchronizedList(new ArrayList<>());
	/** Stand-in: "<type> x y z <data>" per level event. */
	public final List<String> levelEvents = Collections.synchronizedList(new ArrayList<>());

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	@Nullable
	public MinecraftServer m_7654_() {
		// This always returns null here, even for a server-side level, unlike Minecraft's server
		// levels.
		return null;
	}

	@Override
	public RandomSource m_213780_() {
		return f_46441_;
	}

	@Override
	public RegistryAccess m_9598_() {
		return REGISTRY_ACCESS;
	}

	// --- blocks ---

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(key(pos));
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and this always returns true, while Minecraft returns false when the
		// state is unchanged and uses flags to pick neighbour updates and client sync.
		BlockPos key = key(pos);
		if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_)
			blocks.remove(key);
		else
			blocks.put(key, state);
		// Any earlier block entity at the position is dropped and a new one is made, even when the
		// same state is set again, which Minecraft does not do.
		blockEntities.remove(key);
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.m_142194_(key, state);
			if (blockEntity != null)
				blockEntities.put(key, blockEntity);
		}
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/**
	 * This body is empty here, so no neighbour learns of a change, unlike Minecraft.
	 */
	public void m_46672_(BlockPos pos, Block block) {
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
		levelEvents.add(type + " " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + data);
	}

	private static BlockPos key(BlockPos pos) {
		return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	// --- entities ---

	/** addFreshEntity: the entity joins the level. */
	@Override
	public boolean m_7967_(Entity entity) {
		entity.m_284535_(this);
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> result = new ArrayList<>();
		for (Entity e : entities)
			if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(type.cast(e)))
				result.add(type.cast(e));
		return result;
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> result = new ArrayList<>();
		for (Entity e : entities)
			if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e))
				result.add(e);
		return result;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity e : entities)
			if (e.m_19879_() == id)
				return e;
		return null;
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities)
			if (e instanceof Player p)
				players.add(p);
		return players;
	}

	/** Stand-in: one game tick: every entity not removed ticks, removed ones leave the list. */
	public void tick() {
		for (Entity e : entities)
			if (!e.m_213877_())
				e.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}

	// --- sounds, particles, explosions ---

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add((sound == null ? "null" : sound.getLocation()) + " " + x + " " + y + " " + z);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add((sound == null ? "null" : sound.getLocation()) + " " + x + " " + y + " " + z);
	}

	public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(particleId(options) + " " + x + " " + y + " " + z);
	}

	protected static String particleId(ParticleOptions options) {
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(options.m_6012_());
		return id == null ? String.valueOf(options.m_6012_()) : id.toString();
	}

	/** explode: recorded; every entity within twice the power is hurt and pushed away, less the farther it is (no blocks are broken). */
	public Explosion m_254877_(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius,
			boolean fire, ExplosionInteraction interaction) {
		// Fire and the interaction kind are ignored, so no fire is placed.
		explosions.add("explode " + x + " " + y + " " + z + " " + radius);
		Explosion explosion = new Explosion();
		DamageSource hurtBy = damageSource != null ? damageSource : new DamageSource(null, source, source);
		double reach = radius * 2.0;
		Vec3 center = new Vec3(x, y, z);
		for (Entity e : m_6249_(null, new AABB(center, center).m_82400_(reach + 1), e -> true)) {
			double dist = Math.sqrt(e.m_20238_(center)) / reach;
			if (dist > 1.0)
				continue;
			double impact = 1.0 - dist;
			// Unlike Minecraft, blocks between the blast and the entity never lessen the impact.
			// For example, radius 2 gives a reach of 4, and an entity 2 away gets dist 0.5 and
			// impact 0.5, so the damage is (0.25 + 0.5) / 2 * 7 * 4 + 1 = 11.5, cut to 11.
			e.m_6469_(hurtBy, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
			Vec3 away = e.m_20182_().m_82546_(center).m_82541_();
			e.m_20256_(e.m_20184_().m_82549_(away.m_82490_(impact)));
		}
		return explosion;
	}

	/** Damage types come from the data files (data/<namespace>/damage_type/<path>.json); a key with no file throws. */
	private static class DamageTypeRegistry implements Registry<DamageType> {
		private final Map<ResourceKey<DamageType>, Holder.Reference<DamageType>> holders = new ConcurrentHashMap<>();

		@Override
		public ResourceKey<? extends Registry<DamageType>> key() {
			return Registries.f_268580_;
		}

		@Override
		public Holder.Reference<DamageType> m_246971_(ResourceKey<DamageType> key) {
			// Only the file's existence is checked and its contents are never read, so the holder
			// carries no damage type values.
			return holders.computeIfAbsent(key, k -> {
				ResourceLocation id = k.location();
				String path = "data/" + id.getNamespace() + "/damage_type/" + id.m_135815_() + ".json";
				if (Level.class.getClassLoader().getResource(path) == null)
					throw new IllegalStateException("Missing key in " + Registries.f_268580_ + ": " + k);
				return new Holder.Reference<>();
			});
		}
	}
}
