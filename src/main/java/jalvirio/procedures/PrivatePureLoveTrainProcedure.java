/*
 * Spends cursed energy and casts one Private Pure Love Train tap chosen by AbilityToCast, after a
 * single check of the number and the energy up front. The Flow flag and, when Flow is off, the
 * Chant flag pick which variant of ball or doors spawns; the chanted forms also run the chant
 * helper first. The area abilities store their damage in DamageValue and read it back for each
 * living target around one center ahead of the caster, and the domain sets an effect and a timed
 * removal through queueServerWork.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.entity.GreenContainerEntity;
import jalvirio.entity.PachinkoBallBlueEntity;
import jalvirio.entity.PachinkoBallEntity;
import jalvirio.entity.PachinkoBallRedEntity;
import jalvirio.entity.ShutterDoorsBlueEntity;
import jalvirio.entity.ShutterDoorsEntity;
import jalvirio.entity.ShutterDoorsRedEntity;
import jalvirio.entity.VFXRoughEnergyHitEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Private Pure Love Train taps: 38 Pachinko Ball, 39 Shutter Doors, 40 Container Slam, 42
 * Energy Punch and 43 Idle Death Gamble. Rough Energy Barrage (41) is held and does nothing here.
 * With Flow the balls and doors are the blue ones; chanted they are the red ones.
 */
public class PrivatePureLoveTrainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With Output 100 a ball, doors or punch costs 100 / 4 + 10 = 35, the container 100 / 3 +
		// 20 ≈ 53.3, and the domain always 1000.
		double ability = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast;
		// Balls, doors and the punch cost Output / 4 + 10, the container Output / 3 + 20 and the
		// domain 1000.
		double cost = ability == 43 ? 1000
				: (ability == 40 ? (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 3 + 20
						: (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
		// Nothing is spent or cast when the number is 41, outside 38 to 43, or the energy is below
		// the cost; energy equal to the cost is enough and leaves 0.
		if (ability == 41 || ability < 38 || ability > 43
				|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry < cost)
			return;
		{
			// Energy comes off before anything else happens in the cast.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - cost;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CursedEnegry = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		boolean flow = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Flow;
		// Flow wins over the chant: a caster with both gets the blue forms and no chant. Only the
		// ball and the doors can be chanted, so the container, punch and domain never call chant.
		boolean chanted = !flow && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant && (ability == 38 || ability == 39);
		if (chanted)
			chant(world, x, y, z, entity);
		if (entity instanceof LivingEntity _entity)
			_entity.m_21011_(InteractionHand.MAIN_HAND, true);
		if (ability == 38) {
			// The ball's own hit procedure does the damage and the stun.
			Level projectileLevel = entity.m_9236_();
			// The ball spawns only on the server side; the cooldown below is set on either side.
			if (!projectileLevel.m_5776_()) {
				// Flow picks the blue ball, a chant the red one, and otherwise the plain ball; the
				// doors below follow the same order.
				AbstractArrow _entityToSpawn = flow
						? new PachinkoBallBlueEntity(JalvirioModEntities.PACHINKO_BALL_BLUE.get(), projectileLevel)
						: (chanted ? new PachinkoBallRedEntity(JalvirioModEntities.PACHINKO_BALL_RED.get(), projectileLevel) : new PachinkoBallEntity(JalvirioModEntities.PACHINKO_BALL.get(), projectileLevel));
				_entityToSpawn.m_5602_(entity);
				_entityToSpawn.m_36781_(1);
				_entityToSpawn.m_36735_(1);
				_entityToSpawn.m_20225_(true);
				_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
				_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
			AbilityCooldownSetProcedure.execute(entity, 2);
		}
		if (ability == 39 || ability == 40 || ability == 42) {
			// Doors slam shut two blocks ahead, the container falls three blocks ahead, the punch
			// lands two blocks ahead.
			double _reach = ability == 40 ? 3 : 2;
			// Only the look's x and z count, and the height is the caster's own: looking straight
			// along x with reach 3 puts the container three blocks over at foot level.
			Vec3 _center = new Vec3(entity.m_20185_() + entity.m_20154_().f_82479_ * _reach, entity.m_20186_(), entity.m_20189_() + entity.m_20154_().f_82481_ * _reach);
			if (world instanceof ServerLevel _level) {
				EntityType<?> _type = ability == 42 ? JalvirioModEntities.VFX_ROUGH_ENERGY_HIT.get()
						: (ability == 40 ? JalvirioModEntities.GREEN_CONTAINER.get()
								: (flow ? JalvirioModEntities.SHUTTER_DOORS_BLUE.get() : (chanted ? JalvirioModEntities.SHUTTER_DOORS_RED.get() : JalvirioModEntities.SHUTTER_DOORS.get())));
				// The punch's hit effect spawns one block above the center, the doors and
				// container on it.
				Entity entityToSpawn = _type.m_262451_(_level, null, null, BlockPos.m_274561_(_center.f_82479_, _center.f_82480_ + (ability == 42 ? 1 : 0), _center.f_82481_), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					// Each spawned entity takes the caster's m_146908_() value, so it faces as the
					// caster does.
					entityToSpawn.m_146922_(entity.m_146908_());
					_level.m_7967_(entityToSpawn);
					// Nothing else takes the container away, so it goes after 40 ticks.
					if (ability == 40)
						JalvirioMod.queueServerWork(40, () -> entityToSpawn.m_146870_());
				}
			}
			{
				// With InnateDamageBoost 5, a container cast in Flow stores 5 + 6 + 2 = 13 and
				// doors without Flow 5 + 3 = 8; the loop below reads this value back.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost
						+ (ability == 40 ? 6 : (ability == 42 ? 4 : 3)) + (flow ? 2 : 0);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The box grows the center by 2.5 for the container and 1.5 for the doors and punch;
			// targets come nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(ability == 40 ? 2.5 : 1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.toList();
			// The filter drops the caster, non-living entities and every door, container or hit
			// entity, whoever spawned it.
			for (Entity entityiterator : _entfound) {
				// The doors, the container and the punch's hit are not their own targets.
				if (entityiterator != entity && entityiterator instanceof LivingEntity _livEnt && !(entityiterator instanceof ShutterDoorsEntity || entityiterator instanceof ShutterDoorsBlueEntity
						|| entityiterator instanceof ShutterDoorsRedEntity || entityiterator instanceof GreenContainerEntity || entityiterator instanceof VFXRoughEnergyHitEntity)) {
					// Same formula as the melee punches: DamageValue 13 against an m_21230_()
					// value of 10 gives 13 / (1 + 10 / 8.25) ≈ 5.9. The container's stun lasts 30
					// with amplifier 99 and is only given on the server side.
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + _livEnt.m_21230_() / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
					// The container pins what it lands on; the punch throws along the look.
					if (ability == 40 && !_livEnt.m_9236_().m_5776_())
						_livEnt.m_7292_(new MobEffectInstance(JalvirioModMobEffects.MOVEMENT_STUN.get(), 30, 99, false, false));
					if (ability == 42)
						entityiterator.m_20256_(new Vec3(entity.m_20154_().f_82479_ * 2, 0.4, entity.m_20154_().f_82481_ * 2));
				}
			}
			if (world instanceof Level _level) {
				// The sound depends on the ability alone, so the doors sound the same in every
				// variant.
				String _sound = ability == 42 ? "jalvirio:energyhit" : (ability == 40 ? "block.anvil.land" : "block.iron_door.close");
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(_sound)), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Container 8, punch 4, doors 5.
			AbilityCooldownSetProcedure.execute(entity, ability == 40 ? 8 : (ability == 42 ? 4 : 5));
		}
		if (ability == 43) {
			AbilityCooldownSetProcedure.execute(entity, 99);
			// The gamble runs on the caster's IDLE_DEATH_GAMBLE effect; the domain entity and its
			// opening animation stand around the caster and name their owner.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(JalvirioModMobEffects.IDLE_DEATH_GAMBLE.get(), 600, 0, false, false));
			// Each of the four entities spawns at the caster's position with the caster's rotation
			// and a "PlayerUUID" tag; only the domain entity gets a queued removal, after 600, the
			// same length as the effect above.
			if (world instanceof ServerLevel _level) {
				EntityType<?>[] _types = {JalvirioModEntities.IDLE_DEATH_GAMBLE_ENTITY.get(), JalvirioModEntities.HAKARIDOMAINANIMMAIN_ENTITY.get(), JalvirioModEntities.HAKARI_DOMAIN_ANIM_LEFT.get(),
						JalvirioModEntities.HAKARI_DOMAIN_ANIM_RIGHT.get()};
				for (EntityType<?> _type : _types) {
					Entity entityinstance = _type.m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
					if (entityinstance != null) {
						entityinstance.m_146922_(entity.m_146908_());
						entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
						_level.m_7967_(entityinstance);
						// The domain entity goes when the effect runs out.
						if (_type == JalvirioModEntities.IDLE_DEATH_GAMBLE_ENTITY.get())
							JalvirioMod.queueServerWork(600, () -> entityinstance.m_146870_());
					}
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:idledeathgamblestart")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:idledeathgamblestart")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
	}

	// The chant bookkeeping shared by the chanted forms, as in the other chanted abilities.
	private static void chant(LevelAccessor world, double x, double y, double z, Entity entity) {
		// ChantTextProcedure runs before the sound and the counter writes.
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
			// Each counter reads the current capability value and writes it back with its own
			// sync: ChantNum 12 becomes 18, and Focus 3 becomes 2 in the next step.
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
		// The shake comes last, after all counters are written.
		ScreenShake.triggerShake(1.0f, 20);
	}
}
