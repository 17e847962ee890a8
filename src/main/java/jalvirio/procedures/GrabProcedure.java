/*
 * Runs one call of a grab ability for an entity, branching on the DivergenFist flag of its
 * player-variables capability. The two branches match except for the particle id and the damage
 * bonus over MeleeDamageBoost (+4 versus +1). While GrabBool is false, the call plays a sound and
 * starts the grabanim animation locally and on each open client. It also resets the counters,
 * spawns a particle and sets DamageValue, then pulls every other entity near a point two blocks
 * ahead, tags it with "<name>Grab" and damages it. Every call then sets GrabBool, advances GrabNum
 * and GrabNum2 in persistent data, re-pins tagged entities and halves the caster's motion; nothing
 * here clears GrabBool.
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
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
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

public class GrabProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// ArmRenderBool is set and synced on every call, before either branch, so it is true
			// even on calls that only continue an ongoing grab.
			boolean _setval = (boolean) true;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ArmRenderBool = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Branch flag: DivergenFist selects the stronger variant; an entity without the capability
		// reads a fresh PlayerVariables here and in every later read.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist == true) {
			// The one-time opening runs only while GrabBool is false; GrabBool is set at the end
			// of this same call, so later calls skip straight to the per-call part.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).GrabBool) {
				// Plays the knockback attack sound at the given (x, y, z) at volume 0.7 and pitch
				// 0.9, only when the level is a Level and m_5776_ is false.
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.player.attack.knockback")),
								SoundSource.PLAYERS, (float) 0.7, (float) 0.9);
					} else {
						((Level) world).m_7785_(x, y, z,
								(SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.player.attack.knockback")),
								SoundSource.PLAYERS, (float) 0.7, (float) 0.9, false);
					}
				}
				// When m_5776_ is true and the entity is an AbstractClientPlayer, the grabanim
				// keyframe animation replaces the player's animation layer; without a layer
				// registered under player_animation, nothing plays.
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						final ResourceLocation ANIMATION_RESOURCE = new ResourceLocation("jalvirio", "player_animation");
						final ResourceLocation ANIMATION_RESOURCE1_NEW = new ResourceLocation("jalvirio", "grabanim");
						var animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(ANIMATION_RESOURCE);
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(ANIMATION_RESOURCE1_NEW)));
						}
					}
				}
				// On a ServerLevel, the grabanim message carrying the entity's id goes to every
				// connection that passes both checks, so other clients also play the animation.
				// The list is iterated under its own lock so other code that locks it cannot
				// change it mid-loop.
				if (!world.m_5776_() && entity instanceof Player) {
					if (world instanceof ServerLevel _level) {
						List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (_connections) {
							for (Connection _connection : _connections) {
								if (!_connection.m_129537_() && _connection.m_129536_())
									JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("grabanim"), entity.m_19879_(), true), _connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
				// GrabNum starts at 6 so that the increment at the end of this call makes it 7,
				// which triggers the pin step on the very first call. From there, reaching 35
				// takes 29 calls in all (6 + 29).
				entity.getPersistentData().m_128347_("GrabNum", 6);
				entity.getPersistentData().m_128347_("GrabNum2", 0);
				// The particle command runs as the entity at permission level 4, 1.6 above its
				// feet and 1.3 ahead along its facing (local ^ coordinates), with force so it is
				// visible from far away.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("/execute positioned ~ ~1.6 ~ run particle jalvirio:grabeblue ^ ^ ^1.3 0 0 0 0 1 force"));
				{
					// DamageValue is fixed once per grab as MeleeDamageBoost + 4; the damage step
					// below reads it back through the capability, so it must be stored first.
					double _setval = ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).MeleeDamageBoost + 4);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DamageValue = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Grab point: entity position plus twice the look vector horizontally and once
				// vertically; e.g. at (10, 64, 5) looking along +x with no pitch it is (12, 64,
				// 5).
				Vec3 _center = new Vec3((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
						(entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
				// The box around the grab point is inflated by 2 on every side (4×4×4), and its
				// contents are sorted nearest first. The filter accepts everything, so the caster
				// is found too when it stands inside.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Tagging happens before the self check, so the caster gets its own tag when
					// inside the box. The key depends on the caster's display name, so renaming
					// the caster breaks the link with already-tagged targets.
					entityiterator.getPersistentData().m_128379_((entity.m_5446_().getString() + "Grab"), (true));
					if (entityiterator != entity) {
						{
							Entity _ent = entityiterator;
							// Moves the target onto the grab point; server players are also moved
							// through f_8906_ with their own yaw and pitch kept, so the position
							// is sent to that player's client.
							_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
									(entity.m_20186_() + entity.m_20154_().f_82480_ + 0),
									(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
										(entity.m_20186_() + entity.m_20154_().f_82480_ + 0),
										(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)), _ent.m_146908_(), _ent.m_146909_());
						}
						// Damage is DamageValue / (1 + armor / (5 + DamageValue / 4)); e.g.
						// DamageValue 8, armor 14 gives 8 / (1 + 14/7) = 2.67, so armor reduces
						// it but never to zero or below. Non-living targets count as armor 0.
						entityiterator.m_6469_(new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))),
								entity),
								(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))
										.DamageValue / (1 + (entityiterator instanceof LivingEntity _livEnt0 ? _livEnt0.m_21230_() : 0)
												/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					}
				}
			}
			// Runs on every call: marks the grab as active so the opening block above is skipped
			// from now on.
			boolean _setval = true;
			{
				boolean _setval1 = (boolean) _setval;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GrabBool = _setval1;
					capability.syncPlayerVariables(entity);
				});
			}
			// Both counters go up by one each call; only GrabNum is read in this method.
			entity.getPersistentData().m_128347_("GrabNum", (entity.getPersistentData().m_128459_("GrabNum") + 1));
			entity.getPersistentData().m_128347_("GrabNum2", (entity.getPersistentData().m_128459_("GrabNum2") + 1));
			// Pin step, reached on every call because GrabNum is already at least 7 after the
			// first. Every found entity, the caster included, has f_19789_ zeroed.
			if (entity.getPersistentData().m_128459_("GrabNum") >= 7) {
				Vec3 _center = new Vec3((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
						(entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					entityiterator.f_19789_ = 0;
					// Only entities tagged by this caster move; untagged entities that wander into
					// the box stay put.
					if (entityiterator.getPersistentData().m_128471_((entity.m_5446_().getString() + "Grab")) && entityiterator != entity) {
						{
							Entity _ent = entityiterator;
							// Re-pins targets 0.4 higher than the opening placement at y + look.y
							// + 0.4, holding them just in front of the caster.
							_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
									(entity.m_20186_() + entity.m_20154_().f_82480_ + 0.4),
									(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
										(entity.m_20186_() + entity.m_20154_().f_82480_ + 0.4),
										(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)), _ent.m_146908_(), _ent.m_146909_());
						}
					}
				}
			}
			// Halves the caster's motion on each call, so a speed of 8 drops to 1 after three
			// calls.
			entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / 2), (entity.m_20184_().m_7098_() / 2), (entity.m_20184_().m_7094_() / 2)));
			// GrabNum is not reset here, so from the 29th call on, every call sets the 12 cooldown
			// again.
			if (entity.getPersistentData().m_128459_("GrabNum") >= 35) {
				AbilityCooldownSetProcedure.execute(entity, 12);
			}
		} else {
			// Plain variant: same flow as above, but with the grabe particle and a +1 damage
			// bonus.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).GrabBool) {
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null, BlockPos.m_274561_(x, y, z),
								(SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.player.attack.knockback")),
								SoundSource.PLAYERS, (float) 0.7, (float) 0.9);
					} else {
						((Level) world).m_7785_(x, y, z,
								(SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.player.attack.knockback")),
								SoundSource.PLAYERS, (float) 0.7, (float) 0.9, false);
					}
				}
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						final ResourceLocation ANIMATION_RESOURCE = new ResourceLocation("jalvirio", "player_animation");
						final ResourceLocation ANIMATION_RESOURCE1_NEW = new ResourceLocation("jalvirio", "grabanim");
						var animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(ANIMATION_RESOURCE);
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(ANIMATION_RESOURCE1_NEW)));
						}
					}
				}
				if (!world.m_5776_() && entity instanceof Player) {
					if (world instanceof ServerLevel _level) {
						List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
						synchronized (_connections) {
							for (Connection _connection : _connections) {
								if (!_connection.m_129537_() && _connection.m_129536_())
									JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("grabanim"), entity.m_19879_(), true), _connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
				}
				// Same starting value of 6 as the other branch, so the first call reaches 7 and
				// pins at once.
				entity.getPersistentData().m_128347_("GrabNum", 6);
				entity.getPersistentData().m_128347_("GrabNum2", 0);
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
									entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.m_9236_().m_7654_(), entity),
							("/execute positioned ~ ~1.6 ~ run particle jalvirio:grabe ^ ^ ^1.3 0 0 0 0 1 force"));
				{
					// Weaker bonus: DamageValue = MeleeDamageBoost + 1.
					double _setval = ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).MeleeDamageBoost + 1);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DamageValue = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				Vec3 _center = new Vec3((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
						(entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Same tagging as the other branch; the caster can tag itself when inside the
					// box.
					entityiterator.getPersistentData().m_128379_((entity.m_5446_().getString() + "Grab"), (true));
					if (entityiterator != entity) {
						{
							Entity _ent = entityiterator;
							_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
									(entity.m_20186_() + entity.m_20154_().f_82480_ + 0),
									(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
										(entity.m_20186_() + entity.m_20154_().f_82480_ + 0),
										(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)), _ent.m_146908_(), _ent.m_146909_());
						}
						// With DamageValue 1 and armor 10, the armor divisor is 5 + 1/4 = 5.25, so
						// the damage is 1 / (1 + 10/5.25) ≈ 0.34.
						entityiterator.m_6469_(new DamageSource(
								world.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))),
								entity),
								(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))
										.DamageValue / (1 + (entityiterator instanceof LivingEntity _livEnt0 ? _livEnt0.m_21230_() : 0)
												/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					}
				}
			}
			// Marks the grab active, as in the other branch.
			boolean _setval = true;
			{
				boolean _setval1 = (boolean) _setval;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.GrabBool = _setval1;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().m_128347_("GrabNum", (entity.getPersistentData().m_128459_("GrabNum") + 1));
			entity.getPersistentData().m_128347_("GrabNum2", (entity.getPersistentData().m_128459_("GrabNum2") + 1));
			// Same pin step as the other branch: tagged targets are held 0.4 above the grab point.
			if (entity.getPersistentData().m_128459_("GrabNum") >= 7) {
				Vec3 _center = new Vec3((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
						(entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					entityiterator.f_19789_ = 0;
					if (entityiterator.getPersistentData().m_128471_((entity.m_5446_().getString() + "Grab")) && entityiterator != entity) {
						{
							Entity _ent = entityiterator;
							_ent.m_6021_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
									(entity.m_20186_() + entity.m_20154_().f_82480_ + 0.4),
									(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.m_20185_() + (entity.m_20154_().f_82479_ * 2)),
										(entity.m_20186_() + entity.m_20154_().f_82480_ + 0.4),
										(entity.m_20189_() + (entity.m_20154_().f_82481_ * 2)), _ent.m_146908_(), _ent.m_146909_());
						}
					}
				}
			}
			// Motion is halved each call here as well.
			entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / 2), (entity.m_20184_().m_7098_() / 2), (entity.m_20184_().m_7094_() / 2)));
			// The cooldown is set on each call once GrabNum reaches 35.
			if (entity.getPersistentData().m_128459_("GrabNum") >= 35) {
				AbilityCooldownSetProcedure.execute(entity, 12);
			}
		}
	}
}
