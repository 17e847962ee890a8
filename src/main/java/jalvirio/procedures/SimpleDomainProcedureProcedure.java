/*
 * Keeps a simple-domain visual entity tied to an entity and updates its SimpleDomain flag and
 * cursed energy on each call. The link is the spawned entity's id, stored in persistent data under
 * "SimpleDoimainUUID". A new visual is spawned at (x,y,z) only when that stored id resolves to
 * nothing. The flag then shows whether the nearest VFXSimpledomainEntity near (x,y,z) is the
 * linked one, and CursedEnegry drops by 2 on every call.
 */
package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.entity.VFXSimpledomainEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SimpleDomainProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// With SimpleDomainTry set, the visual is spawned on its own. Otherwise
		// SimpleDomainDisable is set, and the new visual is also passed to m_20329_ with the
		// entity.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).SimpleDomainTry) {
			if (new Object() {
				// Returns null outside a ServerLevel, or when the stored string is not a parsable
				// UUID, since the catch swallows that error. On a ServerLevel, either case leads
				// to a new spawn.
				Entity getEntity(String uuid) {
					Entity uuidEntity = null;
					if (world instanceof ServerLevel server)
						try {
							uuidEntity = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (IllegalArgumentException illegalArgumentException) {
							// do nothing
						}
					return uuidEntity;
				}
			}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")) == null
					&& world instanceof ServerLevel _level) {
				// Spawning needs a ServerLevel. The new visual gets a random float times 360
				// through m_146922_. Its string id is stored before it is added, so the next
				// call's lookup finds it and spawns no duplicate.
				Entity entityinstance = ((EntityType<?>) JalvirioModEntities.VFX_SIMPLEDOMAIN.get()).m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z),
						MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					entity.getPersistentData().m_128359_("SimpleDoimainUUID", entityinstance.m_20149_());
					_level.m_7967_(entityinstance);
				}
			}
		} else {
			entity.getPersistentData().m_128379_("SimpleDomainDisable", true);
			if (new Object() {
				Entity getEntity(String uuid) {
					Entity uuidEntity = null;
					if (world instanceof ServerLevel server)
						try {
							uuidEntity = server.m_8791_(UUIDTypeAdapter.fromString(uuid));
						} catch (IllegalArgumentException illegalArgumentException) {
							// do nothing
						}
					return uuidEntity;
				}
			}.getEntity(entity.getPersistentData().m_128461_("SimpleDoimainUUID")) == null
					&& world instanceof ServerLevel _level) {
				Entity entityinstance = ((EntityType<?>) JalvirioModEntities.VFX_SIMPLEDOMAIN.get()).m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z),
						MobSpawnType.MOB_SUMMONED, false, false);
				if (entityinstance != null) {
					entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
					entity.getPersistentData().m_128359_("SimpleDoimainUUID", entityinstance.m_20149_());
					entityinstance.m_20329_(entity);
					_level.m_7967_(entityinstance);
				}
			}
		}
		// Looks for the nearest VFXSimpledomainEntity in the AABB built from (x,y,z) with 5, 5, 5,
		// ordered by m_20275_ distance. Finding none clears SimpleDomain.
		if ((world.m_6443_(VFXSimpledomainEntity.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true).stream()
				.sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(x, y, z)).findFirst().orElse(null)) == null) {
			if (true) {
				boolean _setval = false;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SimpleDomain = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// The same query runs again here. SimpleDomain becomes true only when the nearest
			// visual's id equals the stored one, so a different visual closer to the point clears
			// it.
			if (entity.getPersistentData().m_128461_("SimpleDoimainUUID")
					.equals((world.m_6443_(VFXSimpledomainEntity.class, AABB.m_165882_(new Vec3(x, y, z), 5, 5, 5), e -> true)
							.stream().sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(x, y, z)).findFirst().orElse(null)).m_20149_())) {
				if (true) {
					boolean _setval = true;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SimpleDomain = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if (true) {
					boolean _setval = false;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SimpleDomain = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		if (true) {
			// Deducted on every call, whatever happened above. This method sets no floor, so 10
			// becomes 8 and 1 becomes -1.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry - (double) 2;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CursedEnegry = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
