/*
 * Carries a main-menu button press from client to server as a button ID plus a block position, and
 * runs the matching action there. The static buffer method and the buffer-reading constructor must
 * write and read the four ints in the same order. registerMessage hands both of them, with
 * handler, to JalvirioMod during common setup. handler queues the work onto the main thread, where
 * handleButtonAction maps each ID to one procedure, or for 15 opens the settings menu at the sent
 * position.
 */
package jalvirio.network;

import jalvirio.JalvirioMod;
import jalvirio.procedures.AbilitySlotButtonClick1Procedure;
import jalvirio.procedures.AbilitySlotButtonClick2Procedure;
import jalvirio.procedures.AbilitySlotButtonClick3Procedure;
import jalvirio.procedures.AbilitySlotButtonClick4Procedure;
import jalvirio.procedures.AbilitySlotButtonClick5Procedure;
import jalvirio.procedures.AbilitySlotButtonClick6Procedure;
import jalvirio.procedures.AbilitySlotButtonClick7Procedure;
import jalvirio.procedures.GoToCEProcedure;
import jalvirio.procedures.GoToInnateProcedure;
import jalvirio.procedures.GoToMeleeProcedure;
import jalvirio.procedures.GoToMissionsProcedure;
import jalvirio.procedures.GoToWeaponProcedure;
import jalvirio.procedures.RedCrossButtonClick1Procedure;
import jalvirio.procedures.RedCrossButtonClick2Procedure;
import jalvirio.procedures.RedCrossButtonClick3Procedure;
import jalvirio.procedures.RedCrossButtonClick4Procedure;
import jalvirio.procedures.RedCrossButtonClick5Procedure;
import jalvirio.procedures.RedCrossButtonClick6Procedure;
import jalvirio.procedures.RedCrossButtonClick7Procedure;
import jalvirio.procedures.SetAbilityToBind1Procedure;
import jalvirio.procedures.SetAbilityToBind2Procedure;
import jalvirio.procedures.SetAbilityToBind3Procedure;
import jalvirio.procedures.SetAbilityToBind4Procedure;
import jalvirio.procedures.SetAbilityToBind5Procedure;
import jalvirio.procedures.SetAbilityToBind6Procedure;
import jalvirio.procedures.SetPreset1FalseProcedure;
import jalvirio.procedures.SetPreset2TrueProcedure;
import jalvirio.world.inventory.SettingsMenu;

import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MainMenuButtonMessage {
	/**
	 * x, y and z are the position the client sent; only button 15 reads them.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decodes in the order buffer encodes: ID first, then x, y, z.
	 */
	public MainMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MainMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MainMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MainMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork runs the action on the main game thread, so the procedures can touch the
		// player and world without racing the network thread.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// The packet is marked handled at once, before the queued work has run.
		context.setPacketHandled(true);
	}

	/**
	 * Each ID is compared in turn with no else, and the checks are distinct equalities, so at most
	 * one branch runs; an ID below 0 or above 28 does nothing. For example, ID 17 passes every
	 * earlier check and only calls SetAbilityToBind2Procedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			GoToInnateProcedure.execute(entity);
		}
		if (buttonID == 1) {
			GoToMeleeProcedure.execute(entity);
		}
		if (buttonID == 2) {
			GoToWeaponProcedure.execute(entity);
		}
		if (buttonID == 3) {
			GoToCEProcedure.execute(entity);
		}
		if (buttonID == 4) {
			// IDs 4 to 10 map to ability-slot procedures 1 to 7 in order: slot = ID minus 3, so ID
			// 6 clicks slot 3.
			AbilitySlotButtonClick1Procedure.execute(entity);
		}
		if (buttonID == 5) {
			AbilitySlotButtonClick2Procedure.execute(entity);
		}
		if (buttonID == 6) {
			AbilitySlotButtonClick3Procedure.execute(entity);
		}
		if (buttonID == 7) {
			AbilitySlotButtonClick4Procedure.execute(entity);
		}
		if (buttonID == 8) {
			AbilitySlotButtonClick5Procedure.execute(entity);
		}
		if (buttonID == 9) {
			AbilitySlotButtonClick6Procedure.execute(entity);
		}
		if (buttonID == 10) {
			AbilitySlotButtonClick7Procedure.execute(entity);
		}
		if (buttonID == 11) {
			SetPreset1FalseProcedure.execute(entity);
		}
		if (buttonID == 12) {
			SetPreset2TrueProcedure.execute(entity);
		}
		// 13 is the binding-vow button, which has no action.
		if (buttonID == 14) {
			// This procedure takes no arguments, so the player who pressed the button is not
			// passed to it.
			GoToMissionsProcedure.execute();
		}
		if (buttonID == 15) {
			if (entity instanceof ServerPlayer _ent) {
				// The sent coordinates become the position for both the settings menu and the
				// client's extra data.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.m_237113_("Settings");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new SettingsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
		if (buttonID == 16) {
			// IDs 16 to 21 bind slots 1 to 6: slot = ID minus 15, so ID 18 calls
			// SetAbilityToBind3Procedure.
			SetAbilityToBind1Procedure.execute(entity);
		}
		if (buttonID == 17) {
			SetAbilityToBind2Procedure.execute(entity);
		}
		if (buttonID == 18) {
			SetAbilityToBind3Procedure.execute(entity);
		}
		if (buttonID == 19) {
			SetAbilityToBind4Procedure.execute(entity);
		}
		if (buttonID == 20) {
			SetAbilityToBind5Procedure.execute(entity);
		}
		if (buttonID == 21) {
			SetAbilityToBind6Procedure.execute(entity);
		}
		if (buttonID == 22) {
			// IDs 22 to 28 map to red-cross procedures 1 to 7: number = ID minus 21, so ID 24
			// calls the third one.
			RedCrossButtonClick1Procedure.execute(entity);
		}
		if (buttonID == 23) {
			RedCrossButtonClick2Procedure.execute(entity);
		}
		if (buttonID == 24) {
			RedCrossButtonClick3Procedure.execute(entity);
		}
		if (buttonID == 25) {
			RedCrossButtonClick4Procedure.execute(entity);
		}
		if (buttonID == 26) {
			RedCrossButtonClick5Procedure.execute(entity);
		}
		if (buttonID == 27) {
			RedCrossButtonClick6Procedure.execute(entity);
		}
		if (buttonID == 28) {
			RedCrossButtonClick7Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs on the mod event bus at common setup, so the message is registered before any
		// button can send it.
		JalvirioMod.addNetworkMessage(MainMenuButtonMessage.class, MainMenuButtonMessage::buffer, MainMenuButtonMessage::new, MainMenuButtonMessage::handler);
	}
}
