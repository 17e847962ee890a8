// Stand-in for Minecraft's EntityType: how to make an entity of a kind, its size and category.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");
	public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item");

	private final EntityFactory<T> factory;
	private final float width;
	private final float height;
	private final boolean fireImmune;
	private final String name;
	@Nullable
	private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

	private EntityType(Builder<T> b, String name) {
		this.factory = b.factory;
		this.width = b.width;
		this.height = b.height;
		this.fireImmune = b.fireImmune;
		this.customClientFactory = b.customClientFactory;
		this.name = name;
	}

	@Nullable
	public T m_20615_(Level level) {
		return factory == null ? null : factory.m_20721_(this, level);
	}

	@Nullable
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		return m_262451_(level, null, null, pos, spawnType, false, false);
	}

	/** spawn: makes the entity at the middle of the block, facing a random way, and adds it to the level. */
	@Nullable
	public T m_262451_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos, MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		// The stack, player, spawn type and invertY are ignored, and alignPosition adds a fixed
		// one block, while Minecraft fits the height to nearby collision shapes, applies the
		// stack's name and entity data and runs a mob's spawn setup.
		entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + (alignPosition ? 1.0 : 0.0), pos.m_123343_() + 0.5, level.m_213780_().m_188501_() * 360.0f, 0.0f);
		if (entity instanceof LivingEntity living) {
			living.f_20885_ = living.m_146908_();
			living.f_20883_ = living.m_146908_();
		}
		level.m_7967_(entity);
		return entity;
	}

	@Nullable
	public BiFunction<PlayMessages.SpawnEntity, Level, T> getCustomClientFactory() {
		return customClientFactory;
	}

	public float m_20678_() {
		return width;
	}

	public float m_20679_() {
		return height;
	}

	public boolean m_20672_() {
		return fireImmune;
	}

	public String m_20675_() {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key == null ? "entity.minecraft." + name : "entity." + key.getNamespace() + "." + key.m_135815_();
	}

	@Override
	public String toString() {
		return name;
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6f;
		private float height = 1.8f;
		private boolean fireImmune;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			// The category is dropped; Minecraft's builder keeps it for the type.
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
			return new Builder<>(null, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			// Tracking range, update interval and velocity updates are ignored here; Forge's
			// builder stores them for the entity tracker.
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			this.customClientFactory = factory;
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(this, id);
		}
	}
}
