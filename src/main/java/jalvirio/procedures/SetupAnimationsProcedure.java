/*
 * Sets up the client-side path for player animations. At client setup, a factory gives every
 * client player an empty modifier layer. Later, a message naming an animation and an entity id
 * arrives from the server. The handler finds that player's layer on the client and starts the
 * named keyframe animation, unless one is already running and override is false.
 */
package jalvirio.procedures;

import jalvirio.JalvirioMod;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registers the "jalvirio:player_animation" layer on every client player, and carries the
 * message that starts an animation on that layer for a player seen by other clients.
 */
@Mod.EventBusSubscriber(modid = "jalvirio", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SetupAnimationsProcedure {
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// The priority 42 decides where this layer sits among other registered animation layers.
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("jalvirio", "player_animation"), 42, SetupAnimationsProcedure::registerPlayerAnimation);
	}

	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		// The layer starts empty; nothing plays until setAnimation is called on it.
		return new ModifierLayer<>();
	}

	@Mod.EventBusSubscriber(modid = "jalvirio", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class JalvirioModAnimationMessage {
		/**
		 * Only the component's text is used, as a path under the jalvirio namespace.
		 */
		Component animation;
		int target;
		boolean override;

		public JalvirioModAnimationMessage(Component animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		/**
		 * Fields are read in the same order buffer writes them: component, int, boolean. Changing
		 * one side alone breaks decoding.
		 */
		public JalvirioModAnimationMessage(FriendlyByteBuf buffer) {
			this.animation = buffer.readComponent();
			this.target = buffer.readInt();
			this.override = buffer.readBoolean();
		}

		public static void buffer(JalvirioModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.writeComponent(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(JalvirioModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work runs later on the client's main thread, while the packet is marked handled
			// at once.
			context.enqueueWork(() -> {
				// The target is looked up in the client's own level by entity id; an unknown id or
				// a non-player entity is ignored.
				Entity _target = Minecraft.m_91087_().f_91074_.m_9236_().m_6815_(message.target);
				if (_target instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("jalvirio", "player_animation"));
					// With override false, a running animation is left alone; a missing layer is
					// skipped.
					if (animation != null && (message.override || !animation.isActive())) {
						// Example: the text emptyanimation loads jalvirio:emptyanimation.
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("jalvirio", message.animation.getString()))));
					}
				}
			});
			context.setPacketHandled(true);
		}

		/**
		 * This nested class listens on the mod bus with no client-only limit, so the message is
		 * registered on both sides.
		 */
		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			JalvirioMod.addNetworkMessage(JalvirioModAnimationMessage.class, JalvirioModAnimationMessage::buffer, JalvirioModAnimationMessage::new, JalvirioModAnimationMessage::handler);
		}
	}
}
