package jalvirio.item;

import host.GameHost;
import jalvirio.network.JalvirioModVariables;
import jalvirio.network.JalvirioModVariables.PlayerVariables;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Helpers the item and block tests share. */
final class Items {
	private Items() {
	}

	static PlayerVariables vars(GameHost host, ServerPlayer player) {
		// Null when the player has no variables capability.
		return host.onServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null));
	}

	static void edit(GameHost host, ServerPlayer player, Consumer<PlayerVariables> change) {
		host.runOnServer(() -> player.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			change.accept(v);
			v.syncPlayerVariables(player);
		}));
		host.sync();
	}

	/** Puts a stack of the item in the player's main hand and answers it. */
	static ItemStack hold(GameHost host, ServerPlayer player, Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		host.runOnServer(() -> player.m_21008_(InteractionHand.MAIN_HAND, stack));
		return stack;
	}

	/** The player right-clicks with the main hand item, on the server as the game does. */
	static void use(GameHost host, ServerPlayer player) {
		// Called straight on the item, bypassing the client. The sync after lets the client copy
		// catch up before checks.
		host.runOnServer(() -> player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND));
		host.sync();
	}
}
