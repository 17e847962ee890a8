/*
 * Handles the instant Shrine abilities chosen by the synced AbilityToCast id and returns early for
 * any other id. After the technique gate, each ability checks and pays its cursed-energy cost, may
 * run the shared chant step, applies its effect and sets its cooldown. A cast that cannot be paid
 * for does nothing and sets no cooldown. Dismantle reads and rewrites WorldSlashNum, Spiderweb
 * stores its damage in DamageValue before hurting targets, and Malevolent Shrine spawns an
 * owner-tagged shrine that delayed server work removes.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.ScreenShake;
import jalvirio.entity.Dismantle1Entity;
import jalvirio.entity.Dismantle2Entity;
import jalvirio.entity.DismantleChantEntity;
import jalvirio.entity.ShrineEntity;
import jalvirio.entity.VFXDismantleCobwebEntity;
import jalvirio.entity.VFXdismantlecobwebchantEntity;
import jalvirio.entity.WorldCuttingSlashProjectileEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Shrine taps: 26 Dismantle (outside one's own shrine; inside it the held domain form runs
 * from AbilityTicksProcedure), 28 Spiderweb and 31 Malevolent Shrine. Cleave (27), Fuga (29) and
 * Cleave Rush (30) are held and do nothing here. Technique "Shrine", or "Vessel" while taken over.
 * A chanted Dismantle starts the world-cutting slash (WorldSlashNum 1); after a chanted Cleave
 * Rush has raised it to 2, the next chanted Dismantle is the world-cutting slash itself.
 */
public class ShirneAbilitesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The id is read once; the three branches below test it separately, and at most one can
		// match.
		double ability = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).AbilityToCast;
		if (ability != 26 && ability != 28 && ability != 31)
			return;
		// This passes for technique Shrine, or for Vessel only while VesselTakenOver is true,
		// since && binds tighter than ||.
		if (!((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Shrine")
				|| (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).VesselTakenOver
						&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Technique.equals("Vessel"))) {
			// The refusal appears as an action-bar message, on the server side only, and no energy
			// or cooldown is spent.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You need to be taken over by Sukuna"), true);
			return;
		}
		if (ability == 26) {
			// Same own-shrine test as AbilityTicksProcedure: the nearest shrine within 45 belongs
			// to the caster.
			Entity _shrine = world.m_6443_(ShrineEntity.class, AABB.m_165882_(new Vec3(x, y, z), 45, 45, 45), e -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
				}
			}.compareDistOf(x, y, z)).findFirst().orElse(null);
			// The nearest shrine counts as the caster's own only if its stored PlayerUUID equals
			// the caster's UUID string; with no shrine found, the cast goes ahead. The cost is
			// Output / 4 + 10, so Output 40 costs 20.
			if (!(_shrine != null && entity.m_20149_().equals(_shrine.getPersistentData().m_128461_("PlayerUUID")))
					&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
							.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10)) {
				{
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
							- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 4 + 10);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.CursedEnegry = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				boolean _chant = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant;
				// _worldSlash is taken before WorldSlashNum is rewritten below; reading it
				// afterwards would never see 2.
				boolean _worldSlash = _chant && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).WorldSlashNum == 2;
				if (_chant) {
					// The chant step runs before the projectile is made, so its Focus and ChantNum
					// changes also apply on the world-slash cast.
					chant(world, x, y, z, entity);
					{
						// A chanted cast sets WorldSlashNum to 1, or to 0 when it fires the world
						// slash. An unchanted cast leaves it unchanged.
						double _setval = _worldSlash ? 0 : 1;
						entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.WorldSlashNum = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
				Level projectileLevel = entity.m_9236_();
				if (!projectileLevel.m_5776_()) {
					// The world slash takes priority over the chant form. An unchanted cast picks
					// one of two Dismantle types with equal odds.
					AbstractArrow _entityToSpawn = _worldSlash
							? new WorldCuttingSlashProjectileEntity(JalvirioModEntities.WORLD_CUTTING_SLASH_PROJECTILE.get(), projectileLevel)
							: (_chant
									? new DismantleChantEntity(JalvirioModEntities.DISMANTLE_CHANT.get(), projectileLevel)
									: (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 1
											? new Dismantle1Entity(JalvirioModEntities.DISMANTLE_1.get(), projectileLevel)
											: new Dismantle2Entity(JalvirioModEntities.DISMANTLE_2.get(), projectileLevel)));
					_entityToSpawn.m_5602_(entity);
					// Base damage is InnateDamageBoost plus 40, 6 or 3, with knockback 0 and a
					// silent projectile. Pierce is 99 for the world slash and 5 otherwise. It
					// leaves from 0.1 below eye height along the look, at speed 3 with no spread.
					_entityToSpawn.m_36781_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost
							+ (_worldSlash ? 40 : (_chant ? 6 : 3)));
					_entityToSpawn.m_36735_(0);
					_entityToSpawn.m_20225_(true);
					_entityToSpawn.m_36767_((byte) (_worldSlash ? 99 : 5));
					_entityToSpawn.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.1, entity.m_20189_());
					_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 3, 0);
					projectileLevel.m_7967_(_entityToSpawn);
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.8f, 1.4f);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 0.8f, 1.4f, false);
					}
				}
				// Cooldown 3 is set only after a paid cast; inside one's own shrine this branch
				// sets none.
				AbilityCooldownSetProcedure.execute(entity, 3);
			}
		}
		// Spiderweb costs Output / 3 + 20, so Output 30 costs 30.
		if (ability == 28 && (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
				.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 3 + 20)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 3 + 20);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			boolean _chant = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant;
			// The chant step runs after payment, so its Focus and ChantNum changes come on top of
			// the cost.
			if (_chant)
				chant(world, x, y, z, entity);
			// The web is laid on the ground four blocks ahead and cuts everything within 4 of it.
			Vec3 _center = new Vec3(entity.m_20185_() + entity.m_20154_().f_82479_ * 4, entity.m_20186_(), entity.m_20189_() + entity.m_20154_().f_82481_ * 4);
			// The effect spawns at the block containing the web point, at the caster's foot
			// height. The chanted and plain webs are separate entity types, each given a random
			// yaw.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = (_chant ? JalvirioModEntities.VF_XDISMANTLECOBWEBCHANT.get() : JalvirioModEntities.VFX_DISMANTLE_COBWEB.get()).m_262451_(_level, null, null,
						BlockPos.m_274561_(_center.f_82479_, _center.f_82480_, _center.f_82481_), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					_level.m_7967_(entityToSpawn);
				}
			}
			{
				// Example: InnateDamageBoost 2 stores 7, or 10 when chanted; the loop below reads
				// it back.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 5 + (_chant ? 3 : 0);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DamageValue = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Both web effect types are skipped so the cast never hits its own visuals. Damage
				// uses the shared armor scaling: DamageValue 10 against armor 5 gives 10 / (1 + 5
				// / 7.5) = 6.
				if (entityiterator != entity && entityiterator instanceof LivingEntity && !(entityiterator instanceof VFXDismantleCobwebEntity)
						&& !(entityiterator instanceof VFXdismantlecobwebchantEntity)) {
					entityiterator.m_6469_(
							new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity),
							(float) ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue
									/ (1 + ((LivingEntity) entityiterator).m_21230_() / (5 + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DamageValue / 4))));
				}
			}
			// The metal sweep sound plays at the cast position, not at the web.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 1, 0.7f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:metalsweep")), SoundSource.PLAYERS, 1, 0.7f, false);
				}
			}
			AbilityCooldownSetProcedure.execute(entity, 8);
		}
		// Malevolent Shrine has a flat cost of 1000 whatever the Output.
		if (ability == 31 && 1000 <= (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - 1000;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The cooldown is set before the spawn, so it applies even if the shrine fails to
			// spawn.
			AbilityCooldownSetProcedure.execute(entity, 99);
			// The shrine stands at the caster's feet and names its owner, which is what the
			// domain forms of Cleave and Dismantle look for. It is taken down after 600 ticks.
			if (world instanceof ServerLevel _level) {
				Entity entityinstance = JalvirioModEntities.SHRINE.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					// The shrine faces along the caster's yaw and stores the caster's UUID as a
					// string, which the own-shrine test above compares against.
					entityinstance.m_146922_(entity.m_146908_());
					entityinstance.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
					_level.m_7967_(entityinstance);
					// The queued task keeps the spawned entity and the level. The end sound plays
					// at the original cast position even if the caster has moved.
					JalvirioMod.queueServerWork(600, () -> {
						entityinstance.m_146870_();
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:shrineend")), SoundSource.PLAYERS, 1, 1);
					});
				}
			}
			// The start sound plays at once at the cast position; the end sound follows from the
			// queued work.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:shrinestart")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:shrinestart")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
	}

	// The chant bookkeeping shared by the chanted forms, as in the other chanted abilities.
	private static void chant(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Each chant shows the chant text and plays an anvil sound at the cast position. It then
		// sets ChantTickDown to 5, raises ChantNum by 6, lowers Focus by 1, and starts a screen
		// shake with arguments 1.0 and 20. Example: ChantNum 12 and Focus 3 become 18 and 2.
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
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).ChantNum + 6;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ChantNum = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Focus drops by 1 here with no lower bound applied.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Focus = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		ScreenShake.triggerShake(1.0f, 20);
	}
}
