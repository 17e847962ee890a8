/*
 * Ends the sword spin. It clears the SwordSpinBool and SwordSpinChant flags and zeroes both
 * SwordSpinNum counters in persistent data. It then switches the player to the "emptyanimation"
 * animation: directly on the animation layer when the level's m_5776_ check holds, or by packet
 * when it does not. Finally it passes 20 to AbilityCooldownSetProcedure. A null entity is ignored.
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

public class SwordSpinEndProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("SwordSpinBool", false);
		entity.getPersistentData().m_128379_("SwordSpinChant", false);
		entity.getPersistentData().m_128347_("SwordSpinNum", 0);
		entity.getPersistentData().m_128347_("SwordSpinNum2", 0);
		// Here the entity must be an AbstractClientPlayer; the "jalvirio:player_animation" layer
		// is replaced only if one is registered for that player.
		if (world.m_5776_()) {
			if (entity instanceof AbstractClientPlayer player) {
				ModifierLayer<IAnimation> animationLayer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
						.get(new ResourceLocation("jalvirio", "player_animation"));
				if (animationLayer != null)
					animationLayer.setAnimation(new KeyframeAnimationPlayer(
							PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
			}
		}
		// Only players on a ServerLevel send packets; other entities skip this step but still get
		// the cooldown below.
		if (!world.m_5776_() && entity instanceof Player) {
			if (world instanceof ServerLevel _level) {
				List<Connection> packetToSent = null;
				// The list is locked while it is iterated, so no other code synchronizing on the
				// same list can change it mid-loop.
				synchronized (_level.m_7654_().m_129919_().m_184193_()) {
					packetToSent = _level.m_7654_().m_129919_().m_184193_();
					for (Iterator<Connection> iterator = packetToSent.iterator(); iterator.hasNext();) {
						Connection connection = iterator.next();
						// Connections failing either check are skipped; each remaining one gets
						// the message carrying this entity's m_19879_ id.
						if (connection.m_129537_() || !connection.m_129536_())
							continue;
						JalvirioMod.PACKET_HANDLER.sendTo(
								new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"),
										entity.m_19879_(), true),
								connection, NetworkDirection.PLAY_TO_CLIENT);
					}
				}
			}
		}
		AbilityCooldownSetProcedure.execute(entity, 20);
	}
}
