/*
 * Ends the Cleave ability for an entity by clearing its Cleave flags and counters in persistent
 * data, switching its player animation to the empty animation, and starting the ability cooldown.
 * On the client side, the player's own animation layer is reset directly. On the server side, a
 * message naming the empty animation and the entity id is sent to each qualifying connection so
 * that clients reset the animation too.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;

public class CleaveEndProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All four keys are reset before any side or type check, so they are cleared even when
		// neither animation branch runs, for example for an entity that is not a player.
		entity.getPersistentData().m_128379_("CleaveBool", false);
		entity.getPersistentData().m_128379_("CleaveChant", false);
		entity.getPersistentData().m_128347_("CleaveNum", 0);
		entity.getPersistentData().m_128347_("CleaveNum2", 0);
		if (world.m_5776_() && entity instanceof AbstractClientPlayer abstractClientPlayer) {
			ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess
					.getPlayerAssociatedData(abstractClientPlayer)
					.get(new ResourceLocation("jalvirio", "player_animation"));
			// The lookup under jalvirio:player_animation can give null when no layer is registered
			// for this player; the check skips the reset instead of throwing.
			if (animationLayer != null) {
				animationLayer.setAnimation(
						new KeyframeAnimationPlayer(
								PlayerAnimationRegistry.getAnimation(
										new ResourceLocation("jalvirio", "emptyanimation"))));
			}
		}
		// Tell every connected client to reset this entity's animation
		if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
			List<Connection> _arrayListConnection = _level.m_7654_().m_129919_().m_184193_();
			// The connection list is locked for the whole loop so that others holding the same
			// lock cannot change it while the iterator walks it.
			synchronized (_arrayListConnection) {
				Iterator<Connection> iterator = _arrayListConnection.iterator();
				while (iterator.hasNext()) {
					Connection con = iterator.next();
					if (!con.m_129537_() && con.m_129536_()) {
						JalvirioMod.PACKET_HANDLER
								.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"),
										entity.m_19879_(), true), con, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		// This call sits outside both side checks, so the cooldown of 15 is started on whichever
		// side runs the procedure.
		AbilityCooldownSetProcedure.execute(entity, 15);
	}
}
