/*
 * Ends a grab for an entity. It clears two synced capability flags and two persistent counters,
 * resets the entity's animation to emptyanimation, starts a cooldown of 12, and clears a
 * grabber-specific key on every entity near a point ahead of it. The animation reset runs locally
 * when world.m_5776_() is true and otherwise sends a message to each qualifying connection.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;
import jalvirio.network.JalvirioModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;

public class GrabEndProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Each flag is set and synced on its own, so syncPlayerVariables runs twice, and an
			// entity without the capability skips both because ifPresent does nothing.
			boolean _setval = (false);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.GrabBool = _setval;
				capability.syncPlayerVariables(entity);
			});
		}

		{
			boolean _setval = (false);
			entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ArmRenderBool = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		entity.getPersistentData().m_128347_("GrabNum", 0);
		entity.getPersistentData().m_128347_("GrabNum2", 0);
		if (world.m_5776_()) {
			if (entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("jalvirio", "player_animation"));
				// If no layer is stored under jalvirio:player_animation, the reset is skipped.
				if (animation != null) {
					animation.setAnimation(
							new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
				}
			}
		}
		// Tell every connected remote client to reset this player's animation
		if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
			List<Connection> connections = _level.m_7654_().m_129919_().m_184193_();
			// The lock keeps this loop from running at the same time as other code that
			// synchronizes on the same list.
			synchronized (connections) {
				for (Connection connection : connections) {
					if (!connection.m_129537_() && connection.m_129536_()) {
						JalvirioMod.PACKET_HANDLER.sendTo(
								new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"), entity.m_19879_(), true),
								connection, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		AbilityCooldownSetProcedure.execute(entity, 12.0);
		// If m_20185_, m_20186_ and m_20189_ give 0, 64, 0 and m_20154_ is (1, 0, 0), the centre
		// is (2, 67.2, 0).
		Vec3 _center = new Vec3(
				(entity.m_20185_() + entity.m_20154_().f_82479_ * 2),
				(entity.m_20186_() + entity.m_20154_().f_82480_ + 3.2),
				(entity.m_20189_() + entity.m_20154_().f_82481_ * 2));
		// Inflating a zero-size box by 2 gives a 4-unit cube around the centre, and the distance
		// sort only sets the visiting order.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			// The key joins the grabber's m_5446_ string with Grab, so each grabber clears only
			// its own key.
			entityiterator.getPersistentData().m_128379_(entity.m_5446_().getString() + "Grab", false);
		}
	}
}
