/*
 * Carries out one cast of the ability chosen by the caster's AbilityToCast value, with each of the
 * values 32 to 37 handled by its own block in execute. Every block reads and writes the caster's
 * PLAYER_VARIABLES_CAPABILITY values, pays cursed energy, grants innate mastery XP, sets a
 * cooldown through AbilityCooldownSetProcedure, and syncs after each write. Most blocks then play
 * a clap sound and start the clap animation: the client starts it locally, and the server
 * broadcasts it to open connections. Several blocks then pick entities inside a narrow cone around
 * the caster's look vector and teleport, mark, stun or damage them. The persistent-data keys prex,
 * prey and prez carry a position between steps, and each block that teleports writes them before
 * the teleport reads them.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.entity.PebbleEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no fields. Everything an ability keeps between steps or between casts lives in the
 * caster's capability or in its persistent data.
 */
public class BoggieWoggieAbiltiesProcedure {
	/**
	 * The point (x, y, z) is used as the centre of every entity scan, as the origin of most
	 * sounds, and in ability 33 as the place where a block is written. Rays, effects and side
	 * checks use the entity's own level instead of world. None of the shown code writes
	 * AbilityToCast, so at most one of the six blocks below runs per call. If the capability is
	 * absent, each read falls back to a fresh PlayerVariables and each ifPresent write does
	 * nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double i = 0;
		String blockstate = "";
		Vec3 varibleofPlayereyePOS = Vec3.f_82478_;
		Vec3 looking = Vec3.f_82478_;
		// Ability 32 runs only when the stored energy covers Output / 4 + 10. For example, with
		// Output 40 the cost is 20, so CursedEnegry 25 passes and 19 does not. The same three-term
		// expression is read again when the cost is subtracted below.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 32
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
						+ 10)) {
			{
				// Adds a random XP amount from Mth.m_216271_ with bounds 1 and 5, drawn from a
				// fresh RandomSource. This write is completed before the energy write, and it
				// touches only InnateMasteryXp, so the cost computed next is the same one the
				// guard checked.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Subtracts the same Output / 4 + 10 the guard required. Because the guard already
				// passed, this step cannot take CursedEnegry below zero. With CursedEnegry 25 and
				// Output 40 the value becomes 5.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only living casters call m_21011_ for the main hand. Other entity types skip it and
			// still finish the cast.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// Saves the caster's current position before any teleport. The swap below first moves
			// the caster onto the target and then moves the target to these saved values. Without
			// this snapshot, the caster's starting point would already be overwritten when the
			// target needs it.
			entity.getPersistentData().m_128347_("prex", entity.m_20185_());
			entity.getPersistentData().m_128347_("prey", entity.m_20186_());
			entity.getPersistentData().m_128347_("prez", entity.m_20189_());
			// Flow and Chant choose among four variants that share the swap. With both set, the
			// cast adds chant bookkeeping, screen shake, a 35-tick MOVEMENT_STUN and 1 damage.
			// With Flow alone, it adds the damage. With Chant alone, it adds the chant steps and
			// the stun. With neither, it is a plain swap with flashes.
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow == true) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant == true) {
					// The anvil sound sits behind a true m_5776_ check, while the clap below sits
					// behind a false one. So each call plays exactly one of the two, depending on
					// the side world reports.
					if (world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.anvil.land"))), SoundSource.PLAYERS, (float) 0.6, (float) 2);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.anvil.land"))), SoundSource.PLAYERS, (float) 0.6,
										(float) 2, false);
							}
						}
					}
					// On the other side of the same check, the clap plays at pitch 0.9 in the
					// chant variants and at pitch 1 in the plain ones.
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
										(float) 1.2, (float) 0.9);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
										(float) 0.9, false);
							}
						}
					}
					// When the caster is an AbstractClientPlayer, the clap keyframe animation goes
					// into the layer stored under jalvirio:player_animation. A player without that
					// layer gets null and is skipped.
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("jalvirio", "player_animation"));
							if (animation != null)
								animation.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
						}
					}
					// On a ServerLevel, a player caster's clap animation is sent to every
					// connection for which m_129537_ is false and m_129536_ is true. Each message
					// carries the caster's entity id. The loop holds the list's monitor, so other
					// code that locks the same list cannot change it mid-iteration.
					if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
						List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true),
											connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					// Chant variants call ChantTextProcedure with the caster before updating the
					// chant counters below.
					ChantTextProcedure.execute(entity);
					{
						// ChantTickDown is reset to 5 on every chanted cast rather than added to.
						// ChantNum grows by 6 each time, so three chanted casts in a row take it
						// from 0 to 18.
						double _setval = 5;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ChantTickDown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
								+ 6;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.ChantNum = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Focus drops by 1 per chanted cast, with no lower bound in this code: a
						// Focus of 0 becomes -1.
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Focus = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// No side check guards this call, so it runs with the same arguments on
					// whichever side execute is called.
					ScreenShake.triggerShake(1.0f, 20);
					// Sets a cooldown of 4 through AbilityCooldownSetProcedure. The value is the
					// same in all four variants of ability 32.
					AbilityCooldownSetProcedure.execute(entity, 4);
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Inflating a zero-size box by 17.5 gives a 35-block cube centred on (x,
						// y, z). Candidates are sorted by squared distance to that centre, nearest
						// first, so the first entity in the cone is the one closest to the centre.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Skips the caster itself and dropped items. Every other entity type,
							// living or not, can be chosen.
							if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
								// The direction from the caster's eye position to the candidate's
								// feet position is normalised on the next line. Its dot product
								// with the look vector is then the cosine of the angle between
								// them.
								varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
								// A dot product above 0.9 means within about 25.8 degrees of the
								// look direction. For example, looking along +z at an entity 10
								// ahead and 3 to the side gives 10 / 10.44, about 0.958, and it is
								// chosen. At 5 to the side it gives 10 / 11.18, about 0.894, and
								// it is rejected.
								looking = varibleofPlayereyePOS.m_82541_();
								// swap places with the entity in the caster's line of sight
								if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
									{
										Entity _ent = entity;
										// Moves the caster onto the target's coordinates. A
										// ServerPlayer also gets the same move through its
										// connection, with its current yaw and pitch kept, so the
										// client's view of its position follows.
										_ent.m_6021_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
									}
									{
										// Moves the target to the snapshot taken before the loop,
										// which is the caster's position before the swap.
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
												(entity.getPersistentData().m_128459_("prez")));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
													(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
									}
									// Both parties receive QUICK_FLASH for 2 ticks at amplifier 1,
									// with ambient and particles off. Each effect is applied only
									// when that entity's own level is not client-side.
									if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									// The 35-tick MOVEMENT_STUN is given only to the target, and
									// only in the variants where Chant is set.
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), 35, 1, false, false));
									// The caster turns its eyes toward the target's eye height.
									// After the swap the target stands where the caster began, so
									// the caster ends up facing back toward its own starting
									// point.
									entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20192_()), (entityiterator.m_20189_())));
									// Each swapped entity takes 1 point of damage from the
									// jalvirio:innate damage type, with the caster as the
									// source.
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:innate"))), entity), (float) 1);
									// Stops after the first entity in the cone, so at most one
									// swap happens per cast, with the candidate nearest the scan
									// centre.
									break;
								}
							}
						}
					}
				} else {
					// The Flow-only variant sets the cooldown before the sound and animation and
					// skips the chant counters, focus cost and screen shake. It also has no anvil
					// sound, only the clap at pitch 1.
					AbilityCooldownSetProcedure.execute(entity, 4);
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
										(float) 1.2, (float) 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
										(float) 1, false);
							}
						}
					}
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("jalvirio", "player_animation"));
							if (animation != null)
								animation.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
						}
					}
					if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
						List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true),
											connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
								varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
								looking = varibleofPlayereyePOS.m_82541_();
								// Same 0.9 cone test and nearest-first order as the chanted
								// variant. The loop still ends after one swap, and no stun follows
								// it.
								if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
									{
										Entity _ent = entity;
										_ent.m_6021_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
									}
									{
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
												(entity.getPersistentData().m_128459_("prez")));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
													(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
									}
									if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20192_()), (entityiterator.m_20189_())));
									// The Flow-only swap also deals a flat 1 damage from the
									// jalvirio:innate damage type, looked up in the registry
									// access, with the caster as source.
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:innate"))), entity), (float) 1);
									break;
								}
							}
						}
					}
				}
			} else if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant == true) {
				// The Chant-only variant repeats the chanted steps of the Flow-and-Chant variant,
				// including the stun, but deals no damage to the swapped target.
				if (world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.anvil.land"))), SoundSource.PLAYERS, (float) 0.6, (float) 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.anvil.land"))), SoundSource.PLAYERS, (float) 0.6,
									(float) 2, false);
						}
					}
				}
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
									(float) 1.2, (float) 0.9);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
									(float) 0.9, false);
						}
					}
				}
				ChantTextProcedure.execute(entity);
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("jalvirio", "player_animation"));
						if (animation != null)
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
					}
				}
				if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
					List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
					synchronized (connections) {
						for (Connection connection : connections) {
							if (!connection.m_129537_() && connection.m_129536_())
								JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
										NetworkDirection.PLAY_TO_CLIENT);
						}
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
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum
							+ 6;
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
				AbilityCooldownSetProcedure.execute(entity, 4);
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
							varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
							looking = varibleofPlayereyePOS.m_82541_();
							if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
								{
									Entity _ent = entity;
									_ent.m_6021_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
								{
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
											(entity.getPersistentData().m_128459_("prez")));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
												(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
								}
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), 35, 1, false, false));
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20192_()), (entityiterator.m_20189_())));
								// Ends the Chant-only scan after its single swap.
								break;
							}
						}
					}
				}
			} else {
				// With neither Flow nor Chant, the cast is the cooldown, the clap, the animation,
				// and a swap with flashes, without stun or damage.
				AbilityCooldownSetProcedure.execute(entity, 4);
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
									(float) 1.2, (float) 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
									(float) 1, false);
						}
					}
				}
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("jalvirio", "player_animation"));
						if (animation != null)
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
					}
				}
				if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
					List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
					synchronized (connections) {
						for (Connection connection : connections) {
							if (!connection.m_129537_() && connection.m_129536_())
								JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
										NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
							varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
							looking = varibleofPlayereyePOS.m_82541_();
							if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
								{
									Entity _ent = entity;
									_ent.m_6021_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
								}
								{
									Entity _ent = entityiterator;
									_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
											(entity.getPersistentData().m_128459_("prez")));
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
												(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
								}
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20192_()), (entityiterator.m_20189_())));
								// One swap at most here as well.
								break;
							}
						}
					}
				}
			}
		}
		// Ability 33 uses the same Output / 4 + 10 cost. Its XP roll has bounds 1 and 8, against 1
		// and 5 for ability 32.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 33
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
						+ 10)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// remember the block hit by a 14 block ray from the caster's eyes
			entity.getPersistentData().m_128347_("prex", (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F),
					entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()));
			// The ray runs from the eye position at partial tick 1.0, 14 blocks along the view
			// vector, with outline shapes and fluids ignored. Only the integer coordinates of the
			// hit block position are stored. The ray is cast afresh for each coordinate and in
			// each condition and write below.
			entity.getPersistentData().m_128347_("prey", (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F),
					entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()));
			entity.getPersistentData().m_128347_("prez", (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F),
					entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()));
			// The cooldown of 7, the cost and the XP are applied before any block test, so they
			// are spent even when the tests below move no block.
			AbilityCooldownSetProcedure.execute(entity, 7);
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
								(float) 1.2, (float) 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
								(float) 1, false);
					}
				}
			}
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("jalvirio", "player_animation"));
					if (animation != null)
						animation.setAnimation(
								new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
				}
			}
			if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
				List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
				synchronized (connections) {
					for (Connection connection : connections) {
						if (!connection.m_129537_() && connection.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
									NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
			// Continues only when m_60800_ for the hit block's state is between 0 and 2 inclusive.
			// A block reporting -1 or 3 leaves the cast as a sound and animation only.
			if ((world.m_8055_(new BlockPos(
					(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
					(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
					(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))))
							.m_60800_(world, new BlockPos(
									(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
									(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
									(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))) >= 0
					&& (world.m_8055_(new BlockPos(
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))))
									.m_60800_(world, new BlockPos(
											(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
											(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
											(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))) <= 2) {
				// Two block types are excluded even inside that range: Blocks.f_50627_ here and
				// Blocks.f_50016_ on the next test.
				if ((world.m_8055_(new BlockPos(
						(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
						(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
						(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))))
								.m_60734_() != Blocks.f_50627_) {
					if ((world.m_8055_(new BlockPos(
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
							(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()))))
									.m_60734_() != Blocks.f_50016_) {
						// The QUICK_FLASH on the caster is applied only once both block tests have
						// passed.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
						// Copies the hit block's full state to the cast point (x, y, z) with flag
						// 3. This must come before the next write: otherwise the hit position
						// would already hold the replacement and its state would be lost.
						world.m_7731_(BlockPos.m_274561_(x, y, z),
								(world.m_8055_(new BlockPos(
										(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
										(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
										(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())))),
								3);
						// Replaces the hit position with the default state of Blocks.f_50016_,
						// also with flag 3, after the copy is in place.
						world.m_7731_(new BlockPos(
								(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()),
								(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()),
								(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1.0F), entity.m_20299_(1.0F).m_82549_(entity.m_20252_(1.0F).m_82490_(14.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())),
								Blocks.f_50016_.m_49966_(), 3);
						{
							// Teleports the caster to the stored integer coordinates of the hit
							// block. A hit at block (10, 64, -3) puts the caster at exactly 10.0,
							// 64.0, -3.0, the block's minimum corner, not its centre.
							Entity _ent = entity;
							_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")), (entity.getPersistentData().m_128459_("prez")));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
										(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
						}
					}
				}
			}
		}
		// Ability 34 has two paths. If a stored mark still resolves to a live entity, the mark is
		// swapped with whatever the caster looks at. Otherwise the caster's look places a new
		// mark.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 34) {
			// The swap path needs BoggieWoggieUUID to be non-empty and to resolve to an entity. On
			// a level that is not a ServerLevel the lookup returns null, so that side always takes
			// the marking path.
			if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID.equals("")
					&& new Object() {
						// The anonymous helper catches any exception from UUID.fromString or the
						// lookup and returns null. A malformed stored string therefore counts the
						// same as an entity that no longer exists.
						public Entity getEntityByUUID(LevelAccessor world, String uuid) {
							try {
								if (world instanceof ServerLevel _servLevel)
									return _servLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
							}
							return null;
						}
					}.getEntityByUUID(world,
							(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID) != null) {
				// The energy check sits inside the swap path only. With a valid mark but too
				// little energy, nothing happens: no cost, no cooldown and no sound.
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
						+ 10)) {
					{
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))
								.InnateMasteryXp + Mth.m_216271_(RandomSource.m_216327_(), 1, 8);
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.InnateMasteryXp = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables()))
								.CursedEnegry
								- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
										+ 10);
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.CursedEnegry = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21011_(InteractionHand.MAIN_HAND, true);
					// Stores the marked entity's position, not the caster's, in prex, prey and
					// prez. The lookup is repeated for each coordinate. The earlier non-null check
					// in this same call is what keeps these calls from reading a null entity.
					entity.getPersistentData()
							.m_128347_("prex",
									(new Object() {
										public Entity getEntityByUUID(LevelAccessor world, String uuid) {
											try {
												if (world instanceof ServerLevel _servLevel)
													return _servLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
											return null;
										}
									}.getEntityByUUID(world,
											(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID)
											.m_20185_()));
					entity.getPersistentData()
							.m_128347_("prey",
									(new Object() {
										public Entity getEntityByUUID(LevelAccessor world, String uuid) {
											try {
												if (world instanceof ServerLevel _servLevel)
													return _servLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
											return null;
										}
									}.getEntityByUUID(world,
											(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID)
											.m_20186_()));
					entity.getPersistentData()
							.m_128347_("prez",
									(new Object() {
										public Entity getEntityByUUID(LevelAccessor world, String uuid) {
											try {
												if (world instanceof ServerLevel _servLevel)
													return _servLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
											return null;
										}
									}.getEntityByUUID(world,
											(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID)
											.m_20189_()));
					// The swap path sets a cooldown of 8, while the marking path sets only 1.
					AbilityCooldownSetProcedure.execute(entity, 8);
					if (!world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
										(float) 1.2, (float) 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
										(float) 1, false);
							}
						}
					}
					if (world.m_5776_()) {
						if (entity instanceof AbstractClientPlayer player) {
							ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
									.get(new ResourceLocation("jalvirio", "player_animation"));
							if (animation != null)
								animation.setAnimation(
										new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
						}
					}
					if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
						List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
						synchronized (connections) {
							for (Connection connection : connections) {
								if (!connection.m_129537_() && connection.m_129536_())
									JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true),
											connection, NetworkDirection.PLAY_TO_CLIENT);
							}
						}
					}
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Both paths of ability 34 scan a wider 22.5 inflation, a 45-block cube,
						// still sorted nearest first.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(22.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
								varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
								looking = varibleofPlayereyePOS.m_82541_();
								// swap the marked entity with the entity in the caster's line of sight
								if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
									{
										// The marked entity, resolved again from the stored UUID,
										// is moved onto the looked-at target. A ServerPlayer's
										// connection gets the same move with its own yaw and
										// pitch. If the target is the marked entity itself, it
										// moves onto its own spot and then back to its stored
										// position.
										Entity _ent = (new Object() {
											public Entity getEntityByUUID(LevelAccessor world, String uuid) {
												try {
													if (world instanceof ServerLevel _servLevel)
														return _servLevel.m_8791_(UUID.fromString(uuid));
												} catch (Exception e) {
												}
												return null;
											}
										}.getEntityByUUID(world,
												(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID));
										_ent.m_6021_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_()), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
									}
									{
										// The looked-at target goes to the marked entity's former
										// position saved before the loop. The caster does not move
										// on this path.
										Entity _ent = entityiterator;
										_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
												(entity.getPersistentData().m_128459_("prez")));
										if (_ent instanceof ServerPlayer _serverPlayer)
											_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
													(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
									}
									// The flash is applied only when the resolved marked entity is
									// living and on a server level. The lookup runs once more
									// here.
									if ((new Object() {
										public Entity getEntityByUUID(LevelAccessor world, String uuid) {
											try {
												if (world instanceof ServerLevel _servLevel)
													return _servLevel.m_8791_(UUID.fromString(uuid));
											} catch (Exception e) {
											}
											return null;
										}
									}.getEntityByUUID(world,
											(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new JalvirioModVariables.PlayerVariables())).BoggieWoggieUUID)) instanceof LivingEntity _entity
											&& !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
									{
										// The mark is cleared after the first swap in the loop, and
										// the loop then ends.
										String _setval = "";
										entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.BoggieWoggieUUID = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									// After one swap the loop stops, and the mark is already
									// cleared. Another swap therefore needs a fresh marking cast
									// first.
									break;
								}
							}
						}
					}
				}
			} else {
				// The marking path charges no energy and grants no XP. It sets cooldown 1, swings
				// the hand and plays the clap animation, but not the clap sound.
				AbilityCooldownSetProcedure.execute(entity, 1);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
								.get(new ResourceLocation("jalvirio", "player_animation"));
						if (animation != null)
							animation.setAnimation(
									new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
					}
				}
				if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
					List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
					synchronized (connections) {
						for (Connection connection : connections) {
							if (!connection.m_129537_() && connection.m_129536_())
								JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
										NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(22.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
							varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
							looking = varibleofPlayereyePOS.m_82541_();
							// mark the entity in the caster's line of sight
							if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
								{
									// There is no break on this path, so each entity in the cone
									// overwrites the mark in turn. The one left marked is the last
									// in the sorted list, farthest from the scan centre.
									String _setval = (entityiterator.m_20149_());
									entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.BoggieWoggieUUID = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								// The pickup sound at pitch 2 plays once per entity that matches
								// the cone test, so three matches give three sounds in the same
								// tick.
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.experience_orb.pickup"))),
												SoundSource.PLAYERS, (float) 0.8, (float) 2);
									} else {
										_level.m_7785_(x, y, z,
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.experience_orb.pickup"))), SoundSource.PLAYERS, (float) 0.8,
												(float) 2, false);
									}
								}
								// Each match also gives the caster BOGGIE_WOGGIE for 110 ticks at
								// amplifier 1.
								if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.BOGGIE_WOGGIE.get(), 110, 1, false, false));
							}
						}
					}
				}
			}
		}
		// Ability 35 costs the same as 32, and its XP roll has bounds 1 and 5.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 35
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
						+ 10)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			entity.getPersistentData().m_128347_("prex", entity.m_20185_());
			entity.getPersistentData().m_128347_("prey", entity.m_20186_());
			entity.getPersistentData().m_128347_("prez", entity.m_20189_());
			// Cooldown 4, as for ability 32.
			AbilityCooldownSetProcedure.execute(entity, 4);
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
								(float) 1.2, (float) 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
								(float) 1, false);
					}
				}
			}
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("jalvirio", "player_animation"));
					if (animation != null)
						animation.setAnimation(
								new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
				}
			}
			if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
				List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
				synchronized (connections) {
					for (Connection connection : connections) {
						if (!connection.m_129537_() && connection.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
									NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
						varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
						looking = varibleofPlayereyePOS.m_82541_();
						// With no break, every entity in the 0.9 cone is affected. Each one gets a
						// 2-tick QUICK_FLASH and a 7-tick MOVEMENT_STUN, and the caster's flash is
						// reapplied once per match.
						if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
							if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), 7, 1, false, false));
						}
					}
				}
			}
		}
		// Ability 36 costs Output / 2 + 10 instead of a quarter. With Output 40 the cost is 30, so
		// a caster with 25 energy can cast 32 to 35 and 37, but not this one.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 36
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2
						+ 10)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 2 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			entity.getPersistentData().m_128347_("prex", entity.m_20185_());
			entity.getPersistentData().m_128347_("prey", entity.m_20186_());
			entity.getPersistentData().m_128347_("prez", entity.m_20189_());
			// Ability 36 has a cooldown of 12 and uses no entity scan. Its effect comes from the
			// projectile spawned below.
			AbilityCooldownSetProcedure.execute(entity, 12);
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.m_9236_();
				// The projectile is created and added only when the caster's level is not
				// client-side, so the client never spawns a copy of its own.
				if (!projectileLevel.m_5776_()) {
					Projectile _entityToSpawn = new Object() {
						public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
							// The PebbleEntity has the caster set through m_5602_, with 1 passed
							// as damage and 0 as knockback through the arrow setters.
							AbstractArrow entityToSpawn = new PebbleEntity(JalvirioModEntities.PEBBLE.get(), level);
							entityToSpawn.m_5602_(shooter);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, entity, (float) 1, 0);
					// Starts the pebble at the caster's x and z, 0.1 below its eye height.
					_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
					// Launches along the caster's look vector, with 2 as the speed argument and 0
					// as the spread argument.
					_entityToSpawn
							.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, (float) 2, 0);
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
			{
				Entity _ent = entity;
				// Runs a particle command as the caster, with permission level 4, and only on a
				// server with a server instance. The particles appear 1.6 above the caster's feet
				// and 0.5 forward in its local frame, 3 of them with force.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("/execute positioned ~ ~1.6 ~ run particle minecraft:block cobblestone ^ ^ ^0.5 0 0 0 1 3 force"));
				}
			}
			// The stone-place sound at pitch 1.4 takes the place of the clap used by the other
			// abilities.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.stone.place"))), SoundSource.PLAYERS,
								(float) 1, (float) 1.4);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.stone.place"))), SoundSource.PLAYERS, (float) 1, (float) 1.4,
								false);
					}
				}
			}
		}
		// Ability 37 costs Output / 4 + 10 and sets the longest cooldown here, 15. Its visible
		// effects are delayed through queued server work.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast == 37
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4
						+ 10)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateMasteryXp
						+ Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.InnateMasteryXp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			// The return point saved here is read by the last queued task, after both delays have
			// run. A cast in between that writes these keys changes where the caster lands.
			entity.getPersistentData().m_128347_("prex", entity.m_20185_());
			entity.getPersistentData().m_128347_("prey", entity.m_20186_());
			entity.getPersistentData().m_128347_("prez", entity.m_20189_());
			AbilityCooldownSetProcedure.execute(entity, 15);
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
								(float) 1.2, (float) 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS, (float) 1.2,
								(float) 1, false);
					}
				}
			}
			if (world.m_5776_()) {
				if (entity instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
							.get(new ResourceLocation("jalvirio", "player_animation"));
					if (animation != null)
						animation.setAnimation(
								new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
				}
			}
			if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
				List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
				synchronized (connections) {
					for (Connection connection : connections) {
						if (!connection.m_129537_() && connection.m_129536_())
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true), connection,
									NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(17.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entity != entityiterator && !(entityiterator instanceof ItemEntity)) {
						varibleofPlayereyePOS = (entityiterator.m_20182_().m_82546_(entity.m_146892_()));
						looking = varibleofPlayereyePOS.m_82541_();
						// With no break, each entity in the cone gets its own teleport and its own
						// chain of queued tasks. The caster's position after the loop is set by
						// the last match.
						if ((entity.m_20154_().m_82526_(looking) > 0.9) == true) {
							{
								Entity _ent = entity;
								// The offset is 2 blocks along world x, not relative to facing. A
								// target at (100, 64, 50) puts the caster at (98, 64, 50),
								// whichever way either of them faces.
								_ent.m_6021_((entityiterator.m_20185_() - 2), (entityiterator.m_20186_()), (entityiterator.m_20189_()));
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((entityiterator.m_20185_() - 2), (entityiterator.m_20186_()), (entityiterator.m_20189_()), _ent.m_146908_(), _ent.m_146909_());
							}
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
							// Clears both velocities so neither entity drifts before the delayed
							// hit. The caster then faces a point 0.2 below the target's eyes.
							entity.m_20256_(new Vec3(0, 0, 0));
							entityiterator.m_20256_(new Vec3(0, 0, 0));
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20192_() - 0.2), (entityiterator.m_20189_())));
							{
								// Queued through JalvirioMod.queueServerWork with delay argument
								// 6. The lambda captures entity, entityiterator and world, and
								// reads their state only when it runs. Positions, capability
								// values and the target's armour-style reading therefore reflect
								// that moment, not the cast.
								JalvirioMod.queueServerWork(6, () -> {
									// Overwrites DamageValue with InnateDamageBoost + 2 before the
									// damage line below reads it. InnateDamageBoost 8 gives
									// DamageValue 10, the input to the damage example. Moving this
									// write after the damage call would apply the previous cast's
									// value.
									double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 2;
									entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.DamageValue = _setval;
										capability.syncPlayerVariables(entity);
									});
									if (entity instanceof LivingEntity _entity)
										_entity.m_21011_(InteractionHand.MAIN_HAND, true);
									{
										Entity _ent = entity;
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
											// The shockwave command runs as the caster at its
											// position when the task runs, with permission level
											// 4. It is skipped on a client level or without a
											// server.
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
															_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
															_ent.m_9236_().m_7654_(), _ent),
													("/photon fx photon:shockwave entity @s 0 0.1 0 0 0 0 0 true true"));
										}
									}
									// WAVE_EFFECT_POTION is applied to the caster for a single
									// tick.
									if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
										_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.WAVE_EFFECT_POTION.get(), 1, 1, false, false));
									{
										Entity _ent = entityiterator;
										if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
											// The bloodspill effect is run as the target, so it
											// appears at the target's location at that moment.
											_ent.m_20194_().m_129892_().m_230957_(
													new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
															_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
															_ent.m_9236_().m_7654_(), _ent),
													("/photon fx photon:bloodspill entity @s 0 1 0 0 0 0 0 false true"));
										}
									}
									{
										// These sounds are queued from inside the delayed task
										// with delay argument 2. They read the target's
										// coordinates when they run, so they follow the target if
										// it has moved.
										JalvirioMod.queueServerWork(2, () -> {
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.metal.break"))), SoundSource.PLAYERS, (float) 1,
															(float) 0.8);
												} else {
													_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("block.metal.break"))), SoundSource.PLAYERS, (float) 1,
															(float) 0.8, false);
												}
											}
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.attack.crit"))), SoundSource.PLAYERS,
															(float) 1, (float) 0.8);
												} else {
													_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
															ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("entity.player.attack.crit"))), SoundSource.PLAYERS,
															(float) 1, (float) 0.8, false);
												}
											}
										});
									}
									// Damage is DamageValue / (1 + m_21230_ / (5 + DamageValue /
									// 4)). With DamageValue 10 and a value of 5 this is 10 / (1 +
									// 5 / 7.5), 6. An entity that is not a LivingEntity counts as
									// 0 and takes the full 10.
									entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:innate"))), entity),
											(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
																/ ((1 + (((entityiterator instanceof LivingEntity _livEnt)
																		? _livEnt.m_21230_()
																		: 0)) / (5 + ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))))));
									{
										// The return step is queued from the same delayed task
										// with delay argument 10, after the damage has been dealt.
										// It replays the clap sound and animation and flashes the
										// caster again before moving it.
										JalvirioMod.queueServerWork(10, () -> {
											if (world instanceof Level _level) {
												if (!_level.m_5776_()) {
													_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
															(float) 1.2, (float) 1);
												} else {
													_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("jalvirio:clap"))), SoundSource.PLAYERS,
															(float) 1.2, (float) 1, false);
												}
											}
											if (world.m_5776_()) {
												if (entity instanceof AbstractClientPlayer player) {
													ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess
															.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
													if (animation != null)
														animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "clap"))));
												}
											}
											// On a server, the same connection filter and locking
											// as the cast-time broadcast apply, so players see the
											// second clap.
											if (!world.m_5776_() && (entity instanceof Player) && world instanceof ServerLevel level) {
												List<Connection> connections = level.m_7654_().m_129919_().m_184193_();
												synchronized (connections) {
													for (Connection connection : connections) {
														if (!connection.m_129537_() && connection.m_129536_())
															JalvirioMod.PACKET_HANDLER.sendTo(
																	new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("clap"), entity.m_19879_(), true),
																	connection, NetworkDirection.PLAY_TO_CLIENT);
													}
												}
											}
											if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
												_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.QUICK_FLASH.get(), 2, 1, false, false));
											{
												Entity _ent = entity;
												// Returns the caster to prex, prey and prez as they
												// stand when this task runs. With several matches,
												// each chain sends the caster to the same point.
												_ent.m_6021_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
														(entity.getPersistentData().m_128459_("prez")));
												if (_ent instanceof ServerPlayer _serverPlayer)
													_serverPlayer.f_8906_.m_9774_((entity.getPersistentData().m_128459_("prex")), (entity.getPersistentData().m_128459_("prey")),
															(entity.getPersistentData().m_128459_("prez")), _ent.m_146908_(), _ent.m_146909_());
											}
										});
									}
								});
							}
						}
					}
				}
			}
		}
	}
}
