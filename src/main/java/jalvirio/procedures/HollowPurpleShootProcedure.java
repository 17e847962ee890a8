/*
 * Finishes a Hollow Purple charge in one execute call: the PlayerVariables capability decides
 * whether a projectile and sound go out and how long the cooldown is, then the same cleanup
 * follows on both paths. Charge entities belong to the caster when their persistent "PurpleId"
 * number equals the caster's. Both the persistent "HollowPurpleNum" and the capability's
 * hollowpurplenum go back to 0, so the next charge starts from the beginning.
 */
package jalvirio.procedures;

import jalvirio.entity.HollowPurpleBigProjectileEntity;
import jalvirio.entity.HollowPurpleProjectileEntity;
import jalvirio.entity.ImaginaryPurpleProjectileEntity;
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
 * Runs once when Hollow Purple is let go (the caller has already cleared HollowPurpleBool). A
 * purple that reached stage 2 is fired along the look; the charge balls are removed, the stage
 * and overlay flag reset and the cooldown set either way.
 */
public class HollowPurpleShootProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only stage 2 fires; any other stage, such as an early release at stage 1, falls through
		// to the short cooldown below. A caster without the capability is read through a new
		// default PlayerVariables.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).hollowpurplenum == 2) {
			{
				Entity _shootFrom = entity;
				Level projectileLevel = _shootFrom.m_9236_();
				// Spawning happens only on the server side, while the sound and cooldown below run
				// on either side.
				if (!projectileLevel.m_5776_()) {
					// The chanted cast fires the imaginary purple, maximum output the big one.
					AbstractArrow _entityToSpawn = entity.getPersistentData().m_128471_("PurpleChant")
							? new ImaginaryPurpleProjectileEntity(JalvirioModEntities.IMAGINARY_PURPLE_PROJECTILE.get(), projectileLevel)
							: ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).MaximumOutput
									? new HollowPurpleBigProjectileEntity(JalvirioModEntities.HOLLOW_PURPLE_BIG_PROJECTILE.get(), projectileLevel)
									: new HollowPurpleProjectileEntity(JalvirioModEntities.HOLLOW_PURPLE_PROJECTILE.get(), projectileLevel));
					_entityToSpawn.m_5602_(entity);
					// All three projectile types get the same value, InnateDamageBoost + 10, so a
					// boost of 5 gives 15.
					_entityToSpawn.m_36781_((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).InnateDamageBoost + 10);
					_entityToSpawn.m_36735_(3);
					_entityToSpawn.m_20225_(true);
					_entityToSpawn.m_36767_((byte) 99);
					_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
					_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2, 0);
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
			// Both branches play the same sound, so the cast is heard whichever side runs this.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:hollowpurpleshoot")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("jalvirio:hollowpurpleshoot")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Firing costs a cooldown of 60, against 10 for a release that never reached stage 2.
			AbilityCooldownSetProcedure.execute(entity, 60);
		} else {
			AbilityCooldownSetProcedure.execute(entity, 10);
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The box is the given position grown by 8 in each direction, a 16-block cube; a
			// charge ball further away than that is not removed.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream().toList();
			for (Entity entityiterator : _entfound) {
				// The caster is skipped even though its PurpleId always matches its own, and
				// removal happens only for entities on the server side.
				if (entityiterator != entity && entityiterator.getPersistentData().m_128459_("PurpleId") == entity.getPersistentData().m_128459_("PurpleId") && !entityiterator.m_9236_().m_5776_())
					entityiterator.m_146870_();
			}
		}
		entity.getPersistentData().m_128347_("HollowPurpleNum", 0);
		{
			double _setval = 0;
			// Each capability write syncs on its own, so the stage reset and the overlay flag
			// reach the client as two updates.
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hollowpurplenum = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HollowPurpleAnim = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
