/*
 * Drives the domain form of Cleave, one call per tick. The first call, while CleaveDomainBool is
 * false, zeroes the counters and starts the cleavedomainanim animation: on the client for the
 * local player, and from the server by a packet to each connection. Every call then advances
 * CleaveDomainNum, the running total, and CleaveDomainNum2, the cut clock, both kept in the
 * entity's persistent data. When the clock reaches 10, the caster pays 20 cursed energy,
 * DamageValue is rebuilt as InnateDamageBoost + 6, and every living entity found around the caster
 * is hit. From the 140th call on, AbilityCooldownSetProcedure runs with 15.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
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
 * Runs once per tick while Cleave is held inside one's own shrine. Every tenth call, starting
 * with the first, cuts every living entity within the domain for 20 cursed energy.
 */
public class CleaveDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("CleaveDomainBool")) {
			entity.getPersistentData().m_128347_("CleaveDomainNum", 0);
			// Starting the clock at 9 makes the first call cut. Cuts then fall on calls 1, 11, 21
			// and so on, so 14 cuts (280 cursed energy) land before the 140th call.
			entity.getPersistentData().m_128347_("CleaveDomainNum2", 9);
			// This branch only animates the local client player; the server branch below carries
			// the animation to the other clients.
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
				if (animation != null)
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "cleavedomainanim"))));
			}
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
				List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
				synchronized (_connections) {
					for (Connection _sconn : _connections) {
						// Only connections that pass both checks get the message, which carries
						// the animation name and the caster's entity id.
						if (!_sconn.m_129537_() && _sconn.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("cleavedomainanim"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		// The flag is set after the setup block, so the setup runs again only once the flag is
		// false again.
		entity.getPersistentData().m_128379_("CleaveDomainBool", true);
		entity.getPersistentData().m_128347_("CleaveDomainNum", entity.getPersistentData().m_128459_("CleaveDomainNum") + 1);
		entity.getPersistentData().m_128347_("CleaveDomainNum2", entity.getPersistentData().m_128459_("CleaveDomainNum2") + 1);
		if (entity.getPersistentData().m_128459_("CleaveDomainNum2") >= 10) {
			entity.getPersistentData().m_128347_("CleaveDomainNum2", 0);
			{
				// The new value is computed from the capability, or from a default PlayerVariables
				// when the capability is absent, but it is written only when the capability is
				// present.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 20;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// DamageValue must be written before the loop below, because the loop reads it
				// back for every target. With InnateDamageBoost 0 it is 6.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 6;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 1, 0.8f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 1, 0.8f, false);
				}
			}
			// Inside the domain the cut is sure-hit: every living entity within 20 blocks.
			Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			// The filter leaves out the caster. Sorting by squared distance only sets the order of
			// the hits, nearest first.
			List<LivingEntity> _entfound = world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(20), e -> e != entity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (LivingEntity entityiterator : _entfound) {
				// Damage is DamageValue / (1 + t / (5 + DamageValue / 4)), where t is the target's
				// m_21230_ value. With DamageValue 6 the inner term is 6.5, so t 0 deals 6 and t
				// 13 deals 6 / 3 = 2.
				entityiterator.m_6469_(
						new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
						(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
								/ (1 + entityiterator.m_21230_() / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
			}
		}
		// CleaveDomainNum keeps climbing past 140, so the cooldown call repeats on every later
		// call as well.
		if (entity.getPersistentData().m_128459_("CleaveDomainNum") >= 140) {
			AbilityCooldownSetProcedure.execute(entity, 15);
		}
	}
}
