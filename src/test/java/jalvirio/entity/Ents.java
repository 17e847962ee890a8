package jalvirio.entity;

import host.GameHost;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

/** Helpers the entity tests share: the registered types, spawning on the server, a plain target mob. */
final class Ents {
	/** A plain 20-health mob that stands where it is put, and remembers being set on fire. */
	static class Dummy extends Monster {
		/**
		 * Built straight from the builder and kept in Ents, so types() never lists it: that method
		 * reads only the RegistryObject fields of JalvirioModEntities.
		 */
		static final EntityType<Dummy> TYPE = EntityType.Builder.<Dummy>m_20704_(Dummy::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f).m_20712_("entity_test_dummy");

		/** The seconds of fire the last setSecondsOnFire gave it (0: never set on fire). */
		int fireSeconds;

		Dummy(EntityType<? extends Monster> type, Level level) {
			super(type, level);
		}

		@Override
		public void m_20254_(int seconds) {
			// Recorded before the super call. Each call overwrites it, so only the last one
			// counts.
			fireSeconds = seconds;
			super.m_20254_(seconds);
		}
	}

	private Ents() {
	}

	/** Every entity type of JalvirioModEntities, in declaration order. */
	static List<EntityType<?>> types() {
		List<EntityType<?>> types = new ArrayList<>();
		// Only public fields are seen. A field whose declared type is not exactly RegistryObject
		// is skipped, whatever it holds.
		for (Field field : JalvirioModEntities.class.getFields()) {
			if (field.getType() != RegistryObject.class)
				continue;
			try {
				// get(null) reads the field statically, so a non-static RegistryObject field would
				// throw NullPointerException here.
				types.add((EntityType<?>) ((RegistryObject<?>) field.get(null)).get());
			} catch (IllegalAccessException e) {
				// An unreadable public field means the setup itself is broken, so this fails
				// loudly rather than skipping the type.
				throw new AssertionError(e);
			}
		}
		return types;
	}

	static ServerLevel level(GameHost host) {
		return host.server.m_129783_();
	}

	/** Makes the entity on the server, puts it at (x, y, z) and adds it to the overworld. */
	static <T extends Entity> T spawn(GameHost host, EntityType<T> type, double x, double y, double z) {
		// Built, placed and added in one server task, so the level never holds the entity at its
		// default position.
		return host.onServer(() -> {
			T entity = type.m_20615_(level(host));
			entity.m_6034_(x, y, z);
			level(host).m_7967_(entity);
			return entity;
		});
	}

	static PlayerVariables vars(GameHost host, ServerPlayer player) {
		// Null when the player has no variables capability.
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		// The change and its sync run as one server task. Without the capability nothing changes
		// and nothing is sent.
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			v.syncPlayerVariables(player);
		}));
		host.sync();
	}

	static void worldDestruction(GameHost host, boolean on) {
		host.runOnServer(() -> JalvirioModVariables.MapVariables.get(level(host)).WorldDestruction = on);
	}
}
