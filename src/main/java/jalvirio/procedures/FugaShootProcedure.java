/*
 * Fires Fuga when the key is let go. It clears FugaBool and FugaNum, and on the server spawns a
 * Divine Flame or a plain Fuga projectile according to the FugaChant stored when the draw began.
 * It then plays a blaze sound, discards each server-side entity within 6 that shares the caster's
 * FugaId, and starts a cooldown of 30. It relies on FugaProcedure having set FugaChant and FugaId.
 */
package jalvirio.procedures;

import jalvirio.entity.DivineFlameProjectileEntity;
import jalvirio.entity.FugaProjectileEntity;
import jalvirio.init.JalvirioModEntities;
import jalvirio.network.JalvirioModVariables;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs when Fuga is let go. Clearing FugaBool first makes it fire once; the arrow (the Divine
 * Flame when the draw was chanted) flies along the look, and the draw effects are removed.
 */
public class FugaShootProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("FugaBool", false);
		entity.getPersistentData().m_128347_("FugaNum", 0);
		{
			Entity _shootFrom = entity;
			Level projectileLevel = _shootFrom.m_9236_();
			if (!projectileLevel.m_5776_()) {
				// FugaChant comes from the first draw call, not from the current Chant flag.
				AbstractArrow _entityToSpawn = entity.getPersistentData().m_128471_("FugaChant")
						? new DivineFlameProjectileEntity(JalvirioModEntities.DIVINE_FLAME_PROJECTILE.get(), projectileLevel)
						: new FugaProjectileEntity(JalvirioModEntities.FUGA_PROJECTILE.get(), projectileLevel);
				_entityToSpawn.m_5602_(entity);
				// The projectile gets InnateDamageBoost + 5, so a boost of 2 gives 7.
				_entityToSpawn.m_36781_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 5);
				_entityToSpawn.m_36735_(1);
				_entityToSpawn.m_20225_(true);
				_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
				// A spread of 0 sends the projectile straight along the look, from just below eye
				// height.
				_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 3, 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.6f);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.PLAYERS, 1, 0.6f, false);
			}
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().toList();
			for (Entity entityiterator : _entfound) {
				// Only this draw's effects match. Matching effects farther than 6 from the release
				// point are left in place.
				if (entityiterator != entity && entityiterator.getPersistentData().m_128459_("FugaId") == entity.getPersistentData().m_128459_("FugaId") && !entityiterator.m_9236_().m_5776_())
					entityiterator.m_146870_();
			}
		}
		// The cooldown starts on every release, after the shot.
		AbilityCooldownSetProcedure.execute(entity, 30);
	}
}
