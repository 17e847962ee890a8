/*
 * Drives the domain form of Dismantle, one call per tick. The first call, while
 * DismantleDomainBool is false, zeroes the total DismantleDomainNum, sets the slash clock
 * DismantleDomainNum2 to 4 and starts dismantledomainanim, on the client and, through a packet per
 * connection, on the other clients. Every call advances both counters. When the clock reaches 5 it
 * resets, the caster pays 20 cursed energy, one of the two slash arrows flies from just below eye
 * level along the look, and a sweep sound plays. From the 140th call on,
 * AbilityCooldownSetProcedure runs with 15.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.entity.Dismantle1Entity;
import jalvirio.entity.Dismantle2Entity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while Dismantle is held inside one's own shrine. Every fifth call, starting
 * with the first, sends a dismantle slash along the caster's look for 20 cursed energy.
 */
public class DismantleDomainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("DismantleDomainBool")) {
			entity.getPersistentData().m_128347_("DismantleDomainNum", 0);
			// Starting the clock at 4 makes the first call fire. Slashes then fall on calls 1, 6,
			// 11 and so on: 28 of them, costing 560 cursed energy, before the 140th call.
			entity.getPersistentData().m_128347_("DismantleDomainNum2", 4);
			if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
				if (animation != null)
					animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "dismantledomainanim"))));
			}
			if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
				List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
				synchronized (_connections) {
					for (Connection _sconn : _connections) {
						if (!_sconn.m_129537_() && _sconn.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("dismantledomainanim"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		entity.getPersistentData().m_128379_("DismantleDomainBool", true);
		entity.getPersistentData().m_128347_("DismantleDomainNum", entity.getPersistentData().m_128459_("DismantleDomainNum") + 1);
		entity.getPersistentData().m_128347_("DismantleDomainNum2", entity.getPersistentData().m_128459_("DismantleDomainNum2") + 1);
		if (entity.getPersistentData().m_128459_("DismantleDomainNum2") >= 5) {
			entity.getPersistentData().m_128347_("DismantleDomainNum2", 0);
			{
				// The charge is taken on whichever side runs the call, but the slash below is
				// spawned only off the client.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 20;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.m_9236_();
				// The arrow is built and added only when the caster's level is not client-side, so
				// a client call spawns nothing.
				if (!projectileLevel.m_5776_()) {
					// The two slash forms take turns at random.
					AbstractArrow _entityToSpawn = Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1
							? new Dismantle1Entity(JalvirioModEntities.DISMANTLE_1.get(), projectileLevel)
							: new Dismantle2Entity(JalvirioModEntities.DISMANTLE_2.get(), projectileLevel);
					_entityToSpawn.m_5602_(entity);
					// The arrow gets InnateDamageBoost + 3, for example 5 with a boost of 2. When
					// the capability is missing, the boost comes from a default PlayerVariables.
					_entityToSpawn.m_36781_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 3);
					_entityToSpawn.m_36735_(0);
					_entityToSpawn.m_20225_(true);
					_entityToSpawn.m_36767_((byte) 5);
					// The slash starts at the caster's x and z, 0.1 below eye height.
					_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
					// Spread of 15, so the slashes fan out across the domain.
					_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 3, 15);
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.8f, 1.4f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.8f, 1.4f, false);
				}
			}
		}
		// DismantleDomainNum is not reset in this procedure, so past 140 the cooldown call repeats
		// on every call.
		if (entity.getPersistentData().m_128459_("DismantleDomainNum") >= 140) {
			AbilityCooldownSetProcedure.execute(entity, 15);
		}
	}
}
