/*
 * Links each of the mod's menu types to the client screen that opens for it, during client setup.
 */
package jalvirio.init;

import jalvirio.client.gui.GuideBookGUIScreen;
import jalvirio.client.gui.MainMenuScreen;
import jalvirio.client.gui.QuestBoardScreen;
import jalvirio.client.gui.SettingsScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class JalvirioModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup handlers may run off the main thread, so the pairing is queued with enqueueWork to
		// run on the main thread afterwards.
		event.enqueueWork(() -> {
			// Each menu type from JalvirioModMenus appears exactly once, paired with its screen
			// constructor.
			MenuScreens.m_96206_(JalvirioModMenus.MAIN_MENU.get(), MainMenuScreen::new);
			MenuScreens.m_96206_(JalvirioModMenus.QUEST_BOARD.get(), QuestBoardScreen::new);
			MenuScreens.m_96206_(JalvirioModMenus.GUIDE_BOOK_GUI.get(), GuideBookGUIScreen::new);
			// A menu type left out here has no screen, so opening it on the client shows nothing.
			MenuScreens.m_96206_(JalvirioModMenus.SETTINGS.get(), SettingsScreen::new);
		});
	}
}
