/*
 * Starts holding ability 7 when its key is pressed, provided the m_21023_ check on ABILITY_DISABLE
 * does not block it, the preset's cooldown is done, combat mode is on, and every other ability's
 * hold flag is clear. It sets holdability7 and the shared holdability flag, calls
 * AbilitysProcedure, and may play a click. Ability7OnKeyReleasedProcedure undoes the flags, so a
 * stuck press would block abilities 1 to 6.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class Ability7OnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not a LivingEntity skip this block test entirely.
		if (!(entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21023_(JalvirioModMobEffects.ABILITY_DISABLE.get()) : false)) {
			// With PresetSwich false the gate is abilitycooldown7, and with it true the gate is
			// abilitycooldown14. For example, PresetSwich false with abilitycooldown7 at 0 passes
			// even if abilitycooldown14 is 100. Negative values also count as ready.
			if ((((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown7 <= 0
					&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == false)
					|| ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown14 <= 0
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich == true))) {
				if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).CombatMode
						== true) {
					// This checks holdability1 through holdability6 but not holdability7 itself,
					// so pressing again while ability 7 is held passes and re-runs
					// AbilitysProcedure.
					if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability2 == false
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).holdability3 == false
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).holdability4 == false
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).holdability5 == false
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).holdability6 == false
							&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new JalvirioModVariables.PlayerVariables())).holdability1 == false) {
						{
							// The flags are set first so AbilitysProcedure.execute observes
							// ability 7 as held. Each assignment triggers its own sync.
							boolean _setval = true;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).ifPresent(capability -> {
										capability.holdability7 = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						{
							boolean _setval = true;
							entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).ifPresent(capability -> {
										capability.holdability = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						// Called only after every gate above has passed.
						AbilitysProcedure.execute(world, x, y, z, entity);
						// The sound depends on m_5776_ of the world; it plays at the given
						// coordinates with volume 0.4 and pitch 2.
						if (world.m_5776_()) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("ui.button.click")), SoundSource.NEUTRAL, 0.4F, 2);
								} else {
									_level.m_7785_(x, y, z, (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.button.click")), SoundSource.NEUTRAL, 0.4F, 2, false);
								}
							}
						}
					}
				}
			}
		}
	}
}
