/*
 * Turns guide-book button presses into page changes stored in the player's GuideBookPage variable.
 * The message carries a button ID plus three coordinates as four ints, encoded and decoded in the
 * same order. handleButtonAction reads the current page and picks a new one by button ID:
 * previous, next, back to the index, or a jump to a fixed page. setPage writes it and syncs the
 * variables to that player.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GuideBookGUIButtonMessage {
	/**
	 * All four are final, so a message is immutable once built.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads buttonID, x, y, z in the same order buffer writes them.
	 */
	public GuideBookGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public GuideBookGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(GuideBookGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(GuideBookGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The fields are copied out and handleButtonAction runs through enqueueWork for the player
		// from context.getSender().
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The book strip holds 18 pages, 0 to 17; page 0 is the index with the topic buttons.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A player without the capability reads page 0 from the default instance, and setPage then
		// writes nothing for them.
		double page = (entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new JalvirioModVariables.PlayerVariables())).GuideBookPage;
		if (buttonID == 0) {
			// Example: from page 5 the back button goes to 4; from page 0 it is ignored, so the
			// page never drops below 0.
			if (page > 0)
				setPage(entity, page - 1);
		}
		if (buttonID == 1) {
			// From page 17 the forward button is ignored; only buttons 0 and 1 step relative to
			// the current page.
			if (page < 17)
				setPage(entity, page + 1);
		}
		if (buttonID == 2) {
			// Button 2 returns to the index from any page.
			setPage(entity, 0);
		}
		// The combat bar page comes first, then each of the seven topics opens on its first page,
		// two pages apart.
		if (buttonID == 3) {
			setPage(entity, 1);
		}
		if (buttonID >= 4 && buttonID <= 10) {
			// Worked values: button 4 gives page 3, button 5 gives 5, button 10 gives 3 + 6 * 2 =
			// 15. IDs below 0 or above 10 match no branch and leave the page alone.
			setPage(entity, 3 + (buttonID - 4) * 2);
		}
	}

	/**
	 * Writes the page and syncs the whole variable set to that player at once; when the capability
	 * is absent, nothing is written or sent.
	 */
	private static void setPage(Player entity, double page) {
		entity.getCapability(JalvirioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.GuideBookPage = page;
			capability.syncPlayerVariables(entity);
		});
	}

	/**
	 * Registers the message through JalvirioMod.addNetworkMessage at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		JalvirioMod.addNetworkMessage(GuideBookGUIButtonMessage.class, GuideBookGUIButtonMessage::buffer, GuideBookGUIButtonMessage::new, GuideBookGUIButtonMessage::handler);
	}
}
