/*
 * Handles a click in the domain clash mini-game for an entity that currently has the
 * DOMAIN_CLASH_MINI_GAME effect. A click lands when DomainClashSliderValue is within 10 of
 * DomainClashGreenBoxValue: the score rises by 1 or 2 and the green box jumps to a new random
 * spot. A miss sends the slider back to -64 and leaves the score and box as they were. Every
 * change goes through the player-variables capability and is synced, and feedback sounds play only
 * on the client side.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class DomainClashClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without the effect the click is ignored, so clicks outside a running game change no
		// state.
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.m_21023_(JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get()))) {
			// A hit counts when the slider is within 10 of the green box
			if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue <= (entity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashGreenBoxValue + 10
					&& (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashSliderValue >= (entity
							.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).DomainClashGreenBoxValue - 10) {
				// Because the outer check passes only on the client, the inner check takes the
				// local-sound branch, and only that client hears the sound, at volume 0.2 and
				// pitch 1.1.
				if (world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")), SoundSource.PLAYERS, 0.2f, 1.1f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")), SoundSource.PLAYERS, 0.2f, 1.1f, false);
						}
					}
				}
				{
					// The inclusive bounds give an increase of 1 or 2 per hit. Starting from a
					// score of 1, three hits leave it somewhere from 4 to 7.
					double _setval = ((Mth.m_216271_(RandomSource.m_216327_(), 1, 2)) + (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new JalvirioModVariables.PlayerVariables())).DomainClashScore);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DomainClashScore = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The new green box lies anywhere from -64 to 62 inclusive and is checked on
					// the next click. For example, a box at 30 accepts slider values 20 through 40
					// inclusive.
					double _setval = Mth.m_216271_(RandomSource.m_216327_(), -64, 62);
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DomainClashGreenBoxValue = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if (world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.nodamage")), SoundSource.PLAYERS, 0.2f, 1.1f);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.nodamage")), SoundSource.PLAYERS, 0.2f, 1.1f, false);
						}
					}
				}
				{
					// A miss resets only the slider, to the same -64 the game starts from, so the
					// player must move it back toward the box.
					double _setval = -64;
					entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.DomainClashSliderValue = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
