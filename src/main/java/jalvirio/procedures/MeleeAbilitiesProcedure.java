/*
 * Turns one tap of a melee ability, picked by the capability's AbilityToCast number, into its
 * effect: a toggle for 13 or a punch for 8, 10 and 11. A punch first stores its damage in the
 * capability's DamageValue and then reads it back for every target, so that write must come before
 * the area search. Follow Up Punch resolves the LastEntityHit UUID on the server and moves the
 * caster before the shared punch runs, and each handled ability ends by setting a cooldown.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The melee taps: 8 Heavy Blow, 10 Uppercut, 11 Follow Up Punch and 13 Divergent Fist (on/off).
 * Barrage (9) and Grab (12) are held and run from AbilityTicksProcedure, so they do nothing here.
 * A punch hits everything two blocks in front of the caster; Divergent Fist adds 2 to it.
 */
public class MeleeAbilitiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The ability is read once; 13 and the punch numbers exclude each other, so at most one
		// branch runs, and any other number does nothing.
		double ability = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast;
		if (ability == 13) {
			ToggleAbilityProcedure.execute(entity, 13);
			{
				// The new value is the negation of the stored one, and the sound below reads the
				// flag back after the write, so turning the fist on plays the activate sound and
				// turning it off the deactivate one.
				boolean _setval = !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DivergenFist = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (world instanceof Level _level) {
				String _sound = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist ? "block.beacon.activate" : "block.beacon.deactivate";
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.6f, 1.6f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 0.6f, 1.6f, false);
				}
			}
			AbilityCooldownSetProcedure.execute(entity, 3);
		}
		if (ability == 8 || ability == 10 || ability == 11) {
			if (ability == 11) {
				// Follow Up Punch: the caster is put right behind the last entity it hit, facing
				// the same way, and punches from there. Without a last hit it punches in place.
				Entity _last = new Object() {
					Entity getEntity(String uuid) {
						Entity _uuidentity = null;
						// Only a ServerLevel can resolve the UUID; on any other side, or when
						// LastEntityHit is not a valid UUID string, the lookup yields null and the
						// caster punches where it stands.
						if (world instanceof ServerLevel _server) {
							try {
								_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
							} catch (IllegalArgumentException e) {
							}
						}
						return _uuidentity;
					}
				}.getEntity((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).LastEntityHit);
				if (_last != null && _last != entity) {
					// The caster lands two blocks back from the target along its own horizontal
					// look, at the target's height: a target at x = 10 with look x = 1 puts the
					// caster at x = 8. The check above keeps a caster from moving onto itself.
					double _tx = _last.m_20185_() - entity.m_20154_().f_82479_ * 2;
					double _tz = _last.m_20189_() - entity.m_20154_().f_82481_ * 2;
					entity.m_6021_(_tx, _last.m_20186_(), _tz);
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(_tx, _last.m_20186_(), _tz, entity.m_146908_(), entity.m_146909_());
				}
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			{
				// Heavy Blow adds 3, the others 2.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MeleeDamageBoost + (ability == 8 ? 3 : 2)
						+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist ? 2 : 0);
				// With MeleeDamageBoost 4, a Heavy Blow with Divergent Fist on stores 4 + 3 + 2 =
				// 9; an Uppercut without it stores 4 + 2 = 6.
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// The particle command runs only on the server, at permission level 4; Divergent
				// Fist switches to the "blue" variant by appending to the particle name.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4, _ent.m_7755_().getString(),
									_ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							("/execute positioned ~ ~1.6 ~ run particle jalvirio:melees"
									+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DivergenFist ? "blue" : "")
									+ " ^ ^ ^1.3 0 0 0 0 1 force"));
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 0.8f, 0.9f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 0.8f, 0.9f, false);
				}
			}
			// The search center is two blocks ahead horizontally and one look-y step above the
			// feet, and the box grows it by 2 each way; hits go out nearest first.
			Vec3 _center = new Vec3((entity.m_20185_() + entity.m_20154_().f_82479_ * 2), (entity.m_20186_() + entity.m_20154_().f_82480_ + 0), (entity.m_20189_() + entity.m_20154_().f_82481_ * 2));
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator != entity) {
					// Damage is DamageValue / (1 + A / (5 + DamageValue / 4)), with A the target's
					// m_21230_() value and 0 for non-living targets. For DamageValue 8 and A 10: 5
					// + 2 = 7, 10 / 7 ≈ 1.43, so 8 / 2.43 ≈ 3.3. A larger DamageValue shrinks A's
					// share.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
											/ (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					// The Heavy Blow throws the target along the look, the Uppercut throws it up.
					if (ability == 8)
						entityiterator.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, 0.4, entity.m_20154_().f_82481_ * 2));
					if (ability == 10)
						entityiterator.m_20256_(new Vec3(0, 1.2, 0));
				}
			}
			// Follow Up Punch waits 6, Heavy Blow and Uppercut 4.
			AbilityCooldownSetProcedure.execute(entity, ability == 11 ? 6 : 4);
		}
	}
}
