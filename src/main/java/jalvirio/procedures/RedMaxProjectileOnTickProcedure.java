/*
 * Runs the effects of one projectile step centred on (x, y, z). On the first call it starts two
 * photon effects on the projectile. When the world's WorldDestruction flag is set, it clears weak
 * blocks in a radius-3 sphere. In every call it damages nearby entities other than the shooter and
 * the projectile, and plays an explosion sound. A VFXMaxBlueEntity owned by the same entity in
 * range makes it spawn a VFX_HOLLOW_NUKE and remove both projectiles, and each call also queues
 * the projectile's removal after a delay of 25.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.JalvirioMod;
import jalvirio.entity.VFXMaxBlueEntity;
import jalvirio.init.JalvirioModEntities;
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RedMaxProjectileOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		// entity supplies the damage boost, is the damage source and is the owner compared against
		// PlayerUUID; immediatesourceentity is the object whose position and lifetime the effects
		// follow, so neither may be null.
		if (entity == null || immediatesourceentity == null)
			return;
		Entity entitytohit = null;
		immediatesourceentity.m_20242_(true);
		if (immediatesourceentity instanceof AbstractArrow _entToSet)
			_entToSet.m_36767_((byte) 99);
		// The persistent "check" flag makes the two effect commands run on the first call only; it
		// is set after both commands are issued, so every later call skips this block.
		if (!immediatesourceentity.getPersistentData().m_128471_("check")) {
			{
				Entity _ent = immediatesourceentity;
				// Commands run only on the logical server with a server present, from a source at
				// the projectile's position and rotation with permission level 4 and the
				// projectile as executor, so @s in the command targets it.
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"/photon fx photon:maxredafter entity @s 0 0 0 0 0 0 0 false true");
				}
			}
			{
				Entity _ent = immediatesourceentity;
				if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
							"/photon fx photon:maxred entity @s 0 0 0 0 0 0 0 true true");
				}
			}
			immediatesourceentity.getPersistentData().m_128379_("check", true);
		}
		if ((JalvirioModVariables.MapVariables.get(world)).WorldDestruction == true) {
			{
				int _horizontalRadiusSphere31 = 3;
				int _verticalRadiusSphere31 = 3;
				// Offsets are kept when x²/9 + y²/9 + z²/9 ≤ 1, e.g. (3,0,0) gives 1 and (2,2,1)
				// gives 9/9, so both are kept, while (2,2,2) gives 12/9 and is skipped.
				for (int _y31 = -_verticalRadiusSphere31; _y31 <= _verticalRadiusSphere31; _y31++)
					for (int _x31 = -_horizontalRadiusSphere31; _x31 <= _horizontalRadiusSphere31; _x31++)
						for (int _z31 = -_horizontalRadiusSphere31; _z31 <= _horizontalRadiusSphere31; _z31++) {
							if ((((_x31) * (_x31)) / ((double) (_horizontalRadiusSphere31 * _horizontalRadiusSphere31)) + ((_y31) * (_y31)) / ((double) (_verticalRadiusSphere31 * _verticalRadiusSphere31))
									+ ((_z31) * (_z31)) / ((double) (_horizontalRadiusSphere31 * _horizontalRadiusSphere31))) <= 1) {
								// Only blocks whose m_60800_ value lies in the range above 0 up to
								// 3 inclusive are replaced; a value of 0 or below, or above 3,
								// leaves the block in place.
								if (3 >= world.m_8055_(BlockPos.m_274561_(x + _x31, y + _y31, z + _z31)).m_60800_(world, BlockPos.m_274561_(x + _x31, y + _y31, z + _z31))
										&& 0 < world.m_8055_(BlockPos.m_274561_(x + _x31, y + _y31, z + _z31)).m_60800_(world, BlockPos.m_274561_(x + _x31, y + _y31, z + _z31))) {
									// A random integer from 1 to 20 must equal 1, so about one
									// replaced block in twenty also fires level event 2001 with
									// its state id, read before the block is overwritten.
									if (Mth.m_216271_(RandomSource.m_216327_(), 1, 20) == 1)
										world.m_46796_(2001, BlockPos.m_274561_(x + _x31, y + _y31, z + _z31), Block.m_49956_(world.m_8055_(BlockPos.m_274561_(x + _x31, y + _y31, z + _z31))));
									world.m_7731_(BlockPos.m_274561_(x + _x31, y + _y31, z + _z31), Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
			}
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The box is the centre point grown by 2.5 on every side, a 5-block cube, and the hits
			// are sorted by squared distance, so damage and the merge check go nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				if (!(entity == entityiterator) && !(immediatesourceentity == entityiterator)) {
					// Damage is (boost+4)/(1 + armor/(2+(boost+4)/6)); with boost 2 and armor 6
					// that is 6/(1 + 6/3) = 2, so armor lowers it but never to zero.
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("jalvirio:normal_damage"))), entity), (float) (((entity
							.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 4) / (1
									+ (entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) / (2
											+ ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 4) / (double) 6))));
					// The merge happens only when the hit is a VFXMaxBlueEntity whose PlayerUUID
					// resolves to this same entity. The lookup gives null on a non-server level or
					// when the string is not a valid UUID, so any other VFXMaxBlueEntity is only
					// damaged.
					if (entityiterator instanceof VFXMaxBlueEntity
							&& (new Object() {
								Entity getEntity(String uuid) {
									Entity uuidEntity = null;
									if (world instanceof ServerLevel) {
										ServerLevel serverLevel = (ServerLevel) world;
										try {
											uuidEntity = serverLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
										} catch (IllegalArgumentException e) {
										}
									}
									return uuidEntity;
								}
							}.getEntity(entityiterator.getPersistentData().m_128461_("PlayerUUID"))) != null
							&& ((new Object() {
								Entity getEntity(String uuid) {
									Entity uuidEntity = null;
									if (world instanceof ServerLevel) {
										ServerLevel serverLevel = (ServerLevel) world;
										try {
											uuidEntity = serverLevel.m_8791_(UUIDTypeAdapter.fromString(uuid));
										} catch (IllegalArgumentException e) {
										}
									}
									return uuidEntity;
								}
							}.getEntity(entityiterator.getPersistentData().m_128461_("PlayerUUID"))) == entity)) {
						if (world instanceof ServerLevel _level) {
							// The new entity is placed at the projectile's block position. It gets
							// m_146922_ set to a random value from 0 up to 360 and the owner's
							// UUID string under the same PlayerUUID key, and is then added to the
							// level.
							Entity entityinstance31 = ((EntityType<?>) JalvirioModEntities.VFX_HOLLOW_NUKE.get()).m_262451_(_level, null, null,
									BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED, false, false);
							if (entityinstance31 != null) {
								entityinstance31.m_146922_(world.m_213780_().m_188501_() * 360F);
								entityinstance31.getPersistentData().m_128359_("PlayerUUID", (entity.m_20149_()));
								_level.m_7967_(entityinstance31);
							}
						}
						// Both objects are removed on the server side only; the loop keeps going
						// over the list it already collected, so later entries are still damaged.
						if (!entityiterator.m_9236_().m_5776_())
							entityiterator.m_146870_();
						if (!immediatesourceentity.m_9236_().m_5776_())
							immediatesourceentity.m_146870_();
					}
				}
			}
		}
		if (world instanceof Level _level) {
			// On the server the sound is played with no excluded player so nearby clients hear it;
			// on a client it is played locally instead, at volume 0.5 and pitch 0.9 in both cases.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
						(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.5F, 0.9F);
			} else {
				_level.m_7785_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(),
						(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.PLAYERS, 0.5F, 0.9F, false);
			}
		}
		// Removal is queued on every call, not just the first, and the side check runs when the
		// task fires, by which time the merge above may already have removed the projectile.
		JalvirioMod.queueServerWork(25, () -> {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		});
	}
}
