/*
 * Starts ability slot 2 when its key goes down. The press counts only if the ABILITY_DISABLE check
 * on a living entity does not block it, the cooldown of the active preset's slot is at or below
 * zero, combat mode is on, and slots 1 and 3 to 7 are not being held. It then marks slot 2 and the
 * shared hold flag in the player's capability, hands off to AbilitysProcedure and plays a click.
 * Ability1OnKeyReleasedProcedure clears the matching flags for slot 1 when that key comes up.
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

public class Ability1OnKeyPressedProcedure {
	/**
	 * Only the cooldown of the active preset is read. With PresetSwich true, abilitycooldown8 at 0
	 * and abilitycooldown1 at 5, the test passes because slot 8 alone counts. With PresetSwich
	 * false and abilitycooldown1 at 3, nothing happens. Reads fall back to a fresh PlayerVariables
	 * when the capability is missing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Slot 1 reads abilitycooldown1, or abilitycooldown8 with the second preset.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(JalvirioModMobEffects.ABILITY_DISABLE.get()))
				&& ((((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown1 <= 0.0)
						&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich)
						|| (((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new JalvirioModVariables.PlayerVariables())).abilitycooldown8 <= 0.0)
								&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new JalvirioModVariables.PlayerVariables())).PresetSwich)))
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).CombatMode
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability2
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability3
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability4
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability5
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability6
					&& !(entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).holdability7) {
				{
					// holdability1 is not among the tested flags, so a repeat press while slot 1
					// is held passes again and rewrites the same values. Each write goes through
					// ifPresent and syncs on its own, so this block and the next send two syncs,
					// and both writes are dropped for an entity without the capability.
					boolean _setval = (true);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.holdability1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					boolean _setval = (true);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.holdability = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Both flags are stored before this call, so AbilitysProcedure runs with slot 1
				// already marked as held.
				AbilitysProcedure.execute(world, x, y, z, entity);
				// The click is reached only when world.m_5776_() is true. Inside, _level.m_5776_()
				// chooses between m_5594_ at the block position with a null player and m_7785_ at
				// the exact coordinates, both with 0.4F and 2.
				if (world.m_5776_() && world instanceof Level _level)
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.button.click")), SoundSource.NEUTRAL, 0.4F,
								2);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ui.button.click")),
								SoundSource.NEUTRAL, 0.4F, 2, false);
					}
			}
	}
}
