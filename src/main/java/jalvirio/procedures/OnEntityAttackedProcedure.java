/*
 * Tracks, for the entity behind each attack on a living entity, which entity it hit, and sometimes
 * raises its Focus. The Forge handler passes the attacked entity, its level and the damage
 * source's causing entity to execute. That writes the target's UUID string into the attacker's
 * player-variables capability, adds 0.2 to Focus on a one-in-three roll, and queues a task that
 * later blanks LastEntityHit. Each write is followed by syncPlayerVariables.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.network.JalvirioModVariables;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnEntityAttackedProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The causing entity is null for damage with no attacker, and execute then returns at
			// once.
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		String entityUuid = (entity.m_20149_());
		sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.LastEntityHit = entityUuid;
					capability.syncPlayerVariables(sourceentity);
				});
		// Mth.nextInt draws 1, 2 or 3 inclusive from a newly created RandomSource, so the bonus
		// lands on about one attack in three.
		if (Mth.m_216271_(RandomSource.m_216327_(), 1, 3) == 1) {
			// An attacker without the capability reads Focus from a default object, but the
			// ifPresent below then writes nothing.
			final double _setval = (sourceentity
					.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new JalvirioModVariables.PlayerVariables())).Focus
					+ 0.2;
			sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.Focus = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
		}
		// Every attack queues its own reset with a delay argument of 100, so LastEntityHit names
		// the target only for that window.
		JalvirioMod.queueServerWork(100, () -> {
			final String _setval = "";
			sourceentity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.LastEntityHit = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
		});
	}
}
