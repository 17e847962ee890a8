/*
 * Resets per-session combat state each time a player logs in. execute gives the entity's
 * persistent NBT a new random BlackFlashID and SimpleDomainID and sets BlackFlashScreenNum to 1.
 * It clears BlackFlashBool and DomainExpansionBool, raises eyetype from 0 to 1, and removes the
 * domain clash mini-game effect. Each capability write syncs on its own, so one login sends
 * several updates.
 */
package jalvirio.procedures;

import jalvirio.init.JalvirioModMobEffects;
import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlayerJoinProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Both IDs are integers from 1 to 999999999 inclusive, stored as doubles. They replace
		// whatever the last login stored, so nothing can rely on them staying the same between
		// sessions.
		entity.getPersistentData().m_128347_("BlackFlashID", (Mth.m_216271_(RandomSource.m_216327_(), 1, 999999999)));
		entity.getPersistentData().m_128347_("SimpleDomainID",
				(Mth.m_216271_(RandomSource.m_216327_(), 1, 999999999)));
		final double _setval = 1;
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.BlackFlashScreenNum = _setval;
					capability.syncPlayerVariables(entity);
				});
		final boolean _setval1 = false;
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.BlackFlashBool = _setval1;
					capability.syncPlayerVariables(entity);
				});
		// Only an eyetype of 0 is changed to 1; any other value already set is kept across logins.
		if ((entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new JalvirioModVariables.PlayerVariables())).eyetype == 0) {
			final double _setval2 = 1;
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.eyetype = _setval2;
						capability.syncPlayerVariables(entity);
					});
		}
		// Removing DOMAIN_CLASH_MINI_GAME means a player never begins a session with it active; a
		// non-living entity passed to the public execute skips this step.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_((MobEffect) JalvirioModMobEffects.DOMAIN_CLASH_MINI_GAME.get());
		final boolean _setval3 = false;
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.DomainExpansionBool = _setval3;
					capability.syncPlayerVariables(entity);
				});
	}
}
