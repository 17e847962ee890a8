/*
 * Ends the cleave domain state for an entity: it clears the CleaveDomainBool flag and both
 * CleaveDomainNum counters, resets the player animation and starts an ability cooldown. Where
 * world.m_5776_() is true and the entity is an AbstractClientPlayer, the local animation layer is
 * switched to emptyanimation. Otherwise, on a ServerLevel with a Player, the same animation name
 * is sent to connected clients together with the entity's m_19879_ id. The cooldown call runs on
 * both branches.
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

public class CleaveEndDomainProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("CleaveDomainBool", false);
		entity.getPersistentData().m_128347_("CleaveDomainNum", 0);
		entity.getPersistentData().m_128347_("CleaveDomainNum2", 0);
		if(world.m_5776_() && entity instanceof AbstractClientPlayer player){
			// If no layer is found under jalvirio:player_animation, the animation is left
			// unchanged.
			ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
			if (animation != null) {
				animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio","emptyanimation"))));
			}
		}
		if (!world.m_5776_() && entity instanceof Player) {
			if(world instanceof ServerLevel srvLvl_){
				List<Connection> connections = srvLvl_.m_7654_().m_129919_().m_184193_();
				// The connection list is read while its monitor is held, so other code locking the
				// same list cannot change it mid-loop. Only connections that pass both the
				// m_129537_ and m_129536_ checks receive the message.
				synchronized (connections){
					Iterator<Connection> iterator = connections.iterator();
					while(iterator.hasNext()){
						Connection connection = iterator.next();
						if(!connection.m_129537_() && connection.m_129536_()){
							JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"), entity.m_19879_(), true) , connection, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		}
		// Runs after the reset whether or not either animation branch applied, with 15 passed as
		// the cooldown value.
		AbilityCooldownSetProcedure.execute(entity, 15);
	}
}
