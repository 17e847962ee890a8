/*
 * Ends an entity's dismantle domain state. Its three persistent-data keys are reset, its player
 * animation is switched to emptyanimation (locally on one side of world.m_5776_(), by packet on
 * the other), and AbilityCooldownSetProcedure is then called with 15.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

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

public class DismantleEndDomainProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128379_("DismantleDomainBool", false);
		entity.getPersistentData().m_128347_("DismantleDomainNum", 0);
		entity.getPersistentData().m_128347_("DismantleDomainNum2", 0);
		// This branch and the next test opposite values of world.m_5776_(), so only one can run
		// per call. This one sets the animation layer on the player object directly and skips the
		// change if the layer is absent.
		if (world.m_5776_() && entity instanceof AbstractClientPlayer player) {
			ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
			if (animation != null)
				animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", "emptyanimation"))));
		}
		// The message carries the entity id from m_19879_, which lets each receiving connection
		// apply emptyanimation to that entity. The connection list is locked while it is walked.
		if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel _level) {
			List<Connection> _connections = _level.m_7654_().m_129919_().m_184193_();
			synchronized (_connections) {
				for (Connection _sconn : _connections) {
					if (!_sconn.m_129537_() && _sconn.m_129536_())
						JalvirioMod.PACKET_HANDLER.sendTo(new SetupAnimationsProcedure.JalvirioModAnimationMessage(Component.m_237113_("emptyanimation"), entity.m_19879_(), true), _sconn, NetworkDirection.PLAY_TO_CLIENT);
				}
			}
		}
		// Runs on either side, after the reset and after whichever animation branch applied.
		AbilityCooldownSetProcedure.execute(entity, 15);
	}
}
