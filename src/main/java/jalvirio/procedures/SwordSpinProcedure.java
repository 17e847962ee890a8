/*
 * Drives one tick of a held sword spin, keeping its state in SwordSpin keys in the caster's
 * persistent data. The first call, while SwordSpinBool is false, resets the counters and stores
 * the capability's Chant flag. When that flag is set, it also applies the chant costs. It then
 * starts the swordspinanim animation: locally on a client, by message to connected clients on a
 * server. Each call then advances both counters. SwordSpinNum2 times the cuts around the caster,
 * and SwordSpinNum times the cooldown from 40. The stored chant flag, not the live one, decides
 * the extra damage on every later cut.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while the sword spin is held. The first call records the chant and starts
 * the spin animation; every fourth call cuts everything around the caster and throws it outward.
 */
public class SwordSpinProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("SwordSpinBool")) {
			entity.getPersistentData().m_128347_("SwordSpinNum", 0);
			// Starting at 3 means the first call's increment reaches 4 and cuts at once; after
			// that, cuts fall on calls 1, 5, 9 and so on.
			entity.getPersistentData().m_128347_("SwordSpinNum2", 3);
			// The chant is taken once at the start, like the cleave rush.
			entity.getPersistentData().m_128379_("SwordSpinChant", (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
			// Chant costs run once: the chant text, the sound, ChantTickDown set to 5, ChantNum
			// raised by 6 and Focus lowered by 1. Each value is written and synced separately
			// through the capability.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
				ChantTextProcedure.execute(entity);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, 0.6f, 2);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land")), SoundSource.PLAYERS, 0.6f, 2, false);
					}
				}
				{
					double _setval = 5;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantTickDown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The new ChantNum is computed from the current value before the lambda stores
					// it, so a caster at 2 ends at 8.
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum + 6;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.ChantNum = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				ScreenShake.triggerShake(1.0f, 20);
			}
			// Client branch: sets the animation straight onto this player's
			// jalvirio:player_animation layer; if that layer returns null, nothing plays.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
				if (animation != null)
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "swordspinanim"))));
			}
			// Server branch, only for a Player caster. The message carries the name swordspinanim
			// and the caster's m_19879_ id. The loop holds the list's lock while walking it.
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
				List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
				synchronized (_connections) {
					for (Connection _sconn : _connections) {
						// Only connections where m_129537_ is false and m_129536_ is true are sent
						// the message.
						if (!_sconn.m_129537_() && _sconn.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("swordspinanim"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		// Set only after the setup block, so the chant costs and animation start run once while
		// this flag stays true.
		entity.getPersistentData().m_128379_("SwordSpinBool", true);
		entity.getPersistentData().m_128347_("SwordSpinNum", entity.getPersistentData().m_128459_("SwordSpinNum") + 1);
		entity.getPersistentData().m_128347_("SwordSpinNum2", entity.getPersistentData().m_128459_("SwordSpinNum2") + 1);
		if (entity.getPersistentData().m_128459_("SwordSpinNum2") >= 4) {
			entity.getPersistentData().m_128347_("SwordSpinNum2", 0);
			{
				// A chanted spin adds 3 to every cut.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WeaponDamageBoost + 2
						+ (entity.getPersistentData().m_128471_("SwordSpinChant") ? 3 : 0);
				// WeaponDamageBoost + 2, plus 3 for a stored chant: a boost of 4 gives 6, or 9
				// chanted. It is synced first, then read back for each hit.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.7f, 1.2f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.7f, 1.2f, false);
				}
			}
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// Takes every entity in a box reaching 3 out from the caster's own position, ordered
			// ascending by m_20238_ to that point.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity) {
					// Damage is DamageValue / (1 + a / (5 + DamageValue / 4)), with a the target's
					// m_21230_ value, or 0 if it is not a LivingEntity. With DamageValue 9 and a =
					// 10 this is 9 / (1 + 10 / 7.25) ≈ 3.78.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					// Thrown outward: half the offset from the caster, a little upward.
					entityiterator.m_20256_(new Vec3((entityiterator.m_20185_() - entity.m_20185_()) / 2, 0.3, (entityiterator.m_20189_() - entity.m_20189_()) / 2));
				}
			}
		}
		// From the 40th call on, every call sets the cooldown to 20, since nothing here lowers
		// SwordSpinNum.
		if (entity.getPersistentData().m_128459_("SwordSpinNum") >= 40) {
			AbilityCooldownSetProcedure.execute(entity, 20);
		}
	}
}
