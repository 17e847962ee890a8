/*
 * Heals the caster by spending cursed energy, at a pace set by how many times it is called. Each
 * call sets the flags that mark the technique as active, then advances a synced counter. The cost
 * check reads the PlayerVariables capability, and the heal pace counts calls, not ticks. Without
 * the capability, every read falls back to a fresh default PlayerVariables and every ifPresent
 * write is skipped.
 */
package jalvirio.procedures;

import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Runs once per tick while the reverse cursed technique is held. RCTAnimNum counts the calls;
 * every tenth call turns cursed energy into 4 health while the caster can pay Output / 10 + 10.
 * RCTStopProcedure ends it.
 */
public class RCTProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// RCTBool2 marks the first call of one hold, which plays the start sound.
		if (!entity.getPersistentData().m_128471_("RCTBool2")) {
			entity.getPersistentData().m_128379_("RCTBool2", true);
			// On the server the sound goes to nearby players with none excluded; on the client it
			// plays only locally. This method never clears RCTBool2.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.PLAYERS, 0.6f, 1.5f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.PLAYERS, 0.6f, 1.5f, false);
				}
			}
		}
		// Both the persistent RCTBool and the synced RCT field are set on every call, not only the
		// first.
		entity.getPersistentData().m_128379_("RCTBool", true);
		{
			boolean _setval = true;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RCT = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The counter is read, incremented and written back before the check below, so the
			// check sees the new value.
			double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTAnimNum + 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RCTAnimNum = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Example: Output 50 costs 50 / 10 + 10 = 15. With CursedEnegry 14 on the tenth call there
		// is no heal, yet the counter still advances, so the next chance is the twentieth call.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).RCTAnimNum % 10 == 0
				&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry >= ((entity
						.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 10 + 10)) {
			{
				double _setval = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).CursedEnegry
						- ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).Output / 10 + 10);
				entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CursedEnegry = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Sets health to the current value plus 4; the game clamps the result to the entity's
			// maximum health.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 4));
		}
	}
}
