/*
 * Defines ten client-only key mappings and registers them through RegisterKeyMappingsEvent. Each
 * mapping overrides m_7249_, which receives the new down state, and keeps its own isDownOld so it
 * reacts only to changes. The seven ability keys send a message with first argument 0 on press,
 * and 1 plus the hold time in milliseconds on release. Combat mode, main menu and domain clash
 * react to presses only. Hold times are measured against the private static LASTPRESS fields, one
 * per ability key.
 */
package jalvirio.init;

import jalvirio.JalvirioMod;
import jalvirio.network.Ability1Message;
import jalvirio.network.Ability2Message;
import jalvirio.network.Ability3Message;
import jalvirio.network.Ability4Message;
import jalvirio.network.Ability5Message;
import jalvirio.network.Ability6Message;
import jalvirio.network.Ability7Message;
import jalvirio.network.CombatModeMessage;
import jalvirio.network.DomainClashClickMessage;
import jalvirio.network.OpenMainMenuMessage;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ability keys 1 to 7 take the digit keys that VanillaKeybindOverrideProcedure frees from the
 * hotbar. Each press and release is run locally and sent to the server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class JalvirioModKeyMappings {
	// Bound to digit 1 by default. Example: a press at 10000 ms stores 10000 in
	// ABILITY_1_LASTPRESS and sends Ability1Message(0, 0). A release at 10450 ms gives dt = 450
	// and sends Ability1Message(1, 450). Each message is also run on the local player through
	// pressAction.
	public static final KeyMapping ABILITY_1 = new KeyMapping("key.jalvirio.ability_1", GLFW.GLFW_KEY_1, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Calls that repeat the previous state match neither branch, so each transition yields
			// exactly one press or one release.
			if (isDownOld != isDown && isDown) {
				// The server copy is sent before the local pressAction runs. Both get the same
				// arguments.
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability1Message(0, 0));
				Ability1Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_1_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// The release branch can only follow a press of this same mapping, because
				// isDownOld starts false. So LASTPRESS always holds that press's time here. Holds
				// beyond Integer.MAX_VALUE milliseconds do not fit the int cast.
				int dt = (int) (System.currentTimeMillis() - ABILITY_1_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability1Message(1, dt));
				Ability1Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			// Stored after both branches so the next call compares against this state, including
			// repeated downs.
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 2, Ability2Message and ABILITY_2_LASTPRESS.
	public static final KeyMapping ABILITY_2 = new KeyMapping("key.jalvirio.ability_2", GLFW.GLFW_KEY_2, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability2Message(0, 0));
				Ability2Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_2_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_2_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability2Message(1, dt));
				Ability2Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 3, Ability3Message and ABILITY_3_LASTPRESS.
	public static final KeyMapping ABILITY_3 = new KeyMapping("key.jalvirio.ability_3", GLFW.GLFW_KEY_3, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability3Message(0, 0));
				Ability3Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_3_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_3_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability3Message(1, dt));
				Ability3Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 4, Ability4Message and ABILITY_4_LASTPRESS.
	public static final KeyMapping ABILITY_4 = new KeyMapping("key.jalvirio.ability_4", GLFW.GLFW_KEY_4, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability4Message(0, 0));
				Ability4Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_4_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_4_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability4Message(1, dt));
				Ability4Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 5, Ability5Message and ABILITY_5_LASTPRESS.
	public static final KeyMapping ABILITY_5 = new KeyMapping("key.jalvirio.ability_5", GLFW.GLFW_KEY_5, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability5Message(0, 0));
				Ability5Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_5_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_5_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability5Message(1, dt));
				Ability5Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 6, Ability6Message and ABILITY_6_LASTPRESS.
	public static final KeyMapping ABILITY_6 = new KeyMapping("key.jalvirio.ability_6", GLFW.GLFW_KEY_6, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability6Message(0, 0));
				Ability6Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_6_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_6_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability6Message(1, dt));
				Ability6Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same as ABILITY_1, for digit 7, Ability7Message and ABILITY_7_LASTPRESS.
	public static final KeyMapping ABILITY_7 = new KeyMapping("key.jalvirio.ability_7", GLFW.GLFW_KEY_7, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability7Message(0, 0));
				Ability7Message.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				ABILITY_7_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_7_LASTPRESS);
				JalvirioMod.PACKET_HANDLER.sendToServer(new Ability7Message(1, dt));
				Ability7Message.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Defaults to R and sends CombatModeMessage(0, 0) on press only. A release just updates
	// isDownOld, and no press time is recorded.
	public static final KeyMapping COMBAT_MODE = new KeyMapping("key.jalvirio.combat_mode", GLFW.GLFW_KEY_R, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new CombatModeMessage(0, 0));
				CombatModeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Defaults to M; on press only, it sends and runs OpenMainMenuMessage(0, 0).
	public static final KeyMapping MAIN_MENU = new KeyMapping("key.jalvirio.main_menu", GLFW.GLFW_KEY_M, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new OpenMainMenuMessage(0, 0));
				OpenMainMenuMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Defaults to G; on press only, it sends and runs DomainClashClickMessage(0, 0).
	public static final KeyMapping DOMAIN_CLASH_CLICK = new KeyMapping("key.jalvirio.domain_clash_click", GLFW.GLFW_KEY_G, "key.categories.jalvirio") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				JalvirioMod.PACKET_HANDLER.sendToServer(new DomainClashClickMessage(0, 0));
				DomainClashClickMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// These are declared after the mappings but read only inside m_7249_ at run time, so the order
	// of declaration does not matter. The initial 0 is always overwritten by a press before any
	// release reads it.
	private static long ABILITY_1_LASTPRESS = 0;
	private static long ABILITY_2_LASTPRESS = 0;
	private static long ABILITY_3_LASTPRESS = 0;
	private static long ABILITY_4_LASTPRESS = 0;
	private static long ABILITY_5_LASTPRESS = 0;
	private static long ABILITY_6_LASTPRESS = 0;
	private static long ABILITY_7_LASTPRESS = 0;

	// Registers all ten mappings. A new mapping needs its own line here as well as its field.
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ABILITY_1);
		event.register(ABILITY_2);
		event.register(ABILITY_3);
		event.register(ABILITY_4);
		event.register(ABILITY_5);
		event.register(ABILITY_6);
		event.register(ABILITY_7);
		event.register(COMBAT_MODE);
		event.register(MAIN_MENU);
		event.register(DOMAIN_CLASH_CLICK);
	}
}
