/*
 * Drives the Fuga draw, one call per tick. The first call, while FugaBool is false, sets the flag,
 * takes Output / 5 + 100 cursed energy, draws a FugaId and records the Chant flag as FugaChant.
 * When chanted, it also shows the chant line, adds 6 to ChantNum, takes 1 Focus and shakes the
 * screen. On the server it spawns a start effect and a body effect, plain or Divine Flame
 * according to FugaChant, each tagged with the same FugaId. Every call then moves each server-side
 * entity within 6 of the caster that carries this FugaId onto the caster. FugaShootProcedure later
 * reads FugaChant and FugaId to pick the arrow and to clear these effects.
 */
package jalvirio.procedures;

import jalvirio.ScreenShake;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while Fuga is drawn. The first call pays Output / 5 + 100, records the
 * chant (a chanted Fuga is the Divine Flame) and brings out the flame effects; every call keeps
 * them on the caster. FugaShootProcedure fires the arrow when the key is let go.
 */
public class FugaProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getPersistentData().m_128471_("FugaBool")) {
			// FugaBool is read on the client by FugaArmProcedure, so it is set on both sides.
			entity.getPersistentData().m_128379_("FugaBool", true);
			entity.getPersistentData().m_128347_("FugaNum", 0);
			{
				// Example: Output 200 costs 200 / 5 + 100 = 140 cursed energy.
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 5 + 100);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The id ties this draw's effects to the caster; FugaShootProcedure matches on it to
			// remove them.
			entity.getPersistentData().m_128347_("FugaId", Mth.m_216271_(RandomSource.m_216327_(), 1, 9999999));
			entity.getPersistentData().m_128379_("FugaChant", (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant);
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Chant) {
				// ChantTextProcedure reads ChantNum, so it runs before the +6 below.
				ChantTextProcedure.execute(entity);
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
					double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Focus - 1;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				ScreenShake.triggerShake(1.0f, 20);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.PLAYERS, 1, 0.7f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.firecharge.use")), SoundSource.PLAYERS, 1, 0.7f, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				boolean _divine = entity.getPersistentData().m_128471_("FugaChant");
				// Both effects spawn at the caster's block with the caster's yaw and carry FugaId,
				// so the per-call pass below and FugaShootProcedure can find them. A null result
				// from the spawn call is skipped.
				Entity _start = (_divine ? JalvirioModEntities.VFX_DIVINEFLAMESTART.get() : JalvirioModEntities.VF_XFUGASTART.get()).m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z),
						MobSpawnType.MOB_SUMMONED, false, false);
				if (_start != null) {
					_start.m_146922_(entity.m_146908_());
					_start.getPersistentData().m_128347_("FugaId", entity.getPersistentData().m_128459_("FugaId"));
					_level.m_7967_(_start);
				}
				Entity _body = (_divine ? JalvirioModEntities.VFX_DIVINE_FLAME_PLAYER.get() : JalvirioModEntities.VF_XFUGAPLAYER.get()).m_262451_(_level, null, null, BlockPos.m_274561_(x, y, z),
						MobSpawnType.MOB_SUMMONED, false, false);
				if (_body != null) {
					_body.m_146922_(entity.m_146908_());
					_body.getPersistentData().m_128347_("FugaId", entity.getPersistentData().m_128459_("FugaId"));
					_level.m_7967_(_body);
				}
			}
		}
		// FugaNum counts calls since the draw began; FugaShootProcedure sets it back to 0.
		entity.getPersistentData().m_128347_("FugaNum", entity.getPersistentData().m_128459_("FugaNum") + 1);
		{
			// The flame effects stay on the caster while the bow is drawn.
			final Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().toList();
			for (Entity entityiterator : _entfound) {
				// Only entities other than the caster with an equal FugaId are moved. Because they
				// are moved every call, they stay inside the 6-block search as long as the caster
				// moves less than that between calls.
				if (entityiterator != entity && !entityiterator.m_9236_().m_5776_() && entityiterator.getPersistentData().m_128459_("FugaId") == entity.getPersistentData().m_128459_("FugaId")) {
					entityiterator.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				}
			}
		}
	}
}
