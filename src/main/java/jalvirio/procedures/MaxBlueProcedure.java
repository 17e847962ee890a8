package jalvirio.procedures;

import com.mojang.util.UUIDTypeAdapter;

import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while Max Blue is held (the caller pays on the first tick). The first call
 * spawns the blue six blocks along the caster's look, owned through its "PlayerUUID"; every call
 * moves it back to that point, so the blue follows the caster's aim until MaxBlueEndProcedure.
 */
public class MaxBlueProcedure {
	/**
	 * Unlike the purple, the blue here is looked up by UUID, so it is not limited by a search
	 * radius.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The first call is told apart by MaxBlueBool; later calls only move the blue.
		if (!(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaxBlueBool) {
			{
				boolean _setval = true;
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.MaxBlueBool = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The blue left behind by an earlier cast counts down only while this is true.
			entity.getPersistentData().m_128379_("MaxBlueTurnOff", false);
			if (world instanceof ServerLevel _level) {
				// The spawn is at a block position; the move at the end of this call places the
				// blue at the exact point.
				Entity entityToSpawn = JalvirioModEntities.VFX_MAX_BLUE.get().m_262451_(_level, null, null,
						BlockPos.m_274561_(entity.m_20185_() + entity.m_20154_().f_82479_ * 6, entity.m_20188_() + entity.m_20154_().f_82480_ * 6, entity.m_20189_() + entity.m_20154_().f_82481_ * 6),
						MobSpawnType.MOB_SUMMONED, false, false);
				if (entityToSpawn != null) {
					entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					// The link goes both ways: the blue stores its caster, and the caster stores
					// the blue for the lookup on each call.
					entityToSpawn.getPersistentData().m_128359_("PlayerUUID", entity.m_20149_());
					entity.getPersistentData().m_128359_("MaxBlueUUID", entityToSpawn.m_20149_());
					_level.m_7967_(entityToSpawn);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:maxbluesound")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:maxbluesound")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
		// The lookup works only on a ServerLevel. On a client, or with an unreadable UUID string,
		// it gives null and nothing is moved.
		Entity _blue = new Object() {
			Entity getEntity(String uuid) {
				Entity _uuidentity = null;
				if (world instanceof ServerLevel _server) {
					try {
						_uuidentity = _server.m_8791_(UUIDTypeAdapter.fromString(uuid));
					} catch (IllegalArgumentException e) {
					}
				}
				return _uuidentity;
			}
		}.getEntity(entity.getPersistentData().m_128461_("MaxBlueUUID"));
		// If the blue is gone, for example after MaxBlueEndProcedure, there is nothing to move.
		if (_blue != null) {
			_blue.m_6021_(entity.m_20185_() + entity.m_20154_().f_82479_ * 6, entity.m_20188_() + entity.m_20154_().f_82480_ * 6, entity.m_20189_() + entity.m_20154_().f_82481_ * 6);
		}
	}
}
