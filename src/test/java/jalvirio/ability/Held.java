package jalvirio.ability;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Helpers the held-ability tests share: a player in combat mode with slot 1 bound, the slot key, targets. */
final class Held {
	static final int KEY_1 = 49, KEY_2 = 50;

	/** A plain 20-health target that stands where it is put. */
	static class Dummy extends Monster {
		static final EntityType<Dummy> TYPE = EntityType.Builder.<Dummy>m_20704_(Dummy::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f).m_20712_("dummy");

		Dummy(EntityType<? extends Monster> type, Level level) {
			super(type, level);
		}
	}

	private Held() {
	}

	/**
	 * Read on the server thread. If the player has no capability this returns null, and callers
	 * that read a field fail there.
	 */
	static PlayerVariables vars(GameHost host, ServerPlayer player) {
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	/** Changes the server's variables and syncs them to the client, as the mod's own writes do. */
	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		// With no capability present, ifPresent skips the change without a word.
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			// Without this sync the client keeps its old copy, and client-side reads such as the
			// FugaBool check would see stale values.
			v.syncPlayerVariables(player);
		}));
		// Waits until the client holds the synced values before the test goes on.
		host.sync();
	}

	/** Combat mode on, the ability in slot 1, 5000 of 5000 energy at output 100, empty hands. */
	static void bind(GameHost host, ServerPlayer player, double ability, String technique) {
		// Bind always refills energy to 5000, so any energy check after a second bind counts from
		// 5000.
		edit(host, player, v -> {
			v.CombatMode = true;
			v.AbilityNum1 = ability;
			v.Technique = technique;
			v.CursedEnegry = 5000;
			v.CursedEnegryMax = 5000;
			v.Output = 100;
		});
	}

	static double persistent(GameHost host, ServerPlayer player, String key) {
		return host.onServer(() -> player.getPersistentData().m_128459_(key));
	}

	static boolean flag(GameHost host, ServerPlayer player, String key) {
		return host.onServer(() -> player.getPersistentData().m_128471_(key));
	}

	/** Puts a dummy two blocks in front of the player (who looks along +z). */
	static Dummy dummyInFront(GameHost host, ServerPlayer player) {
		return host.onServer(() -> {
			// The cast holds because this runs on the server, where the player's level is a
			// ServerLevel.
			ServerLevel level = (ServerLevel) player.m_9236_();
			Dummy dummy = new Dummy(Dummy.TYPE, level);
			// Same x and height as the player, two blocks further along +z.
			dummy.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2);
			level.m_7967_(dummy);
			return dummy;
		});
	}

	static float health(GameHost host, Dummy dummy) {
		return host.onServer(dummy::m_21223_);
	}

	/** The live (not removed) entities of a class within 64 blocks of the player, on the server. */
	static <T extends Entity> List<T> around(GameHost host, ServerPlayer player, Class<T> type) {
		return host.onServer(() -> {
			Vec3 center = player.m_20182_();
			// A zero-size box inflated by 64 each way: a 128-block cube, not a sphere. Removed
			// entities are left out, so an effect discarded this tick is not counted.
			return player.m_9236_().m_6443_(type, new AABB(center, center).m_82400_(64), e -> !e.m_213877_());
		});
	}

	/** The name of the animation the client's player layer holds, or null. */
	static String animation(GameHost host) {
		// Read straight from the client player, not through the host. Returns null when no layer
		// is registered under this key, or when the layer plays nothing or something other than a
		// keyframe animation.
		ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(host.clientPlayer()).get(new ResourceLocation("jalvirio", "player_animation"));
		if (layer == null || !(layer.getAnimation() instanceof KeyframeAnimationPlayer player))
			return null;
		return player.getData().getName();
	}

	/** Presses slot key 1, keeps it down for the given ticks. */
	static void hold(GameHost host, int ticks) {
		// The press takes effect within these ticks, so "hold(host, 10)" means ten ticks with the
		// key down.
		host.press(KEY_1);
		host.tick(ticks);
	}

	/** Lets slot key 1 go and runs one tick, in which the ability's end runs. */
	static void letGo(GameHost host) {
		// The ability's end runs in this one tick, so tests may assert straight after letGo.
		host.release(KEY_1);
		host.tick(1);
	}
}
