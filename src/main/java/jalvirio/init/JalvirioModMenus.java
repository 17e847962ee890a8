/*
 * Registers the mod's four menu types in the "jalvirio" namespace. Each one is built with
 * IForgeMenuType.create, so on the client its constructor also gets the FriendlyByteBuf of extra
 * data the server writes when it opens the menu.
 */
package jalvirio.init;

import jalvirio.world.inventory.GuideBookGUIMenu;
import jalvirio.world.inventory.MainMenuMenu;
import jalvirio.world.inventory.QuestBoardMenu;
import jalvirio.world.inventory.SettingsMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Menu types registered under the "jalvirio" namespace. REGISTRY must be attached to the mod
 * event bus for these to exist.
 */
public class JalvirioModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jalvirio");
    /**
     * Each menu class must provide a constructor that matches the three-argument factory create
     * expects, with the window id, the inventory and the buffer.
     */
    public static final RegistryObject<MenuType<MainMenuMenu>> MAIN_MENU = REGISTRY.register("main_menu",() -> IForgeMenuType.create(MainMenuMenu::new));
    public static final RegistryObject<MenuType<QuestBoardMenu>> QUEST_BOARD = REGISTRY.register("quest_board",() -> IForgeMenuType.create(QuestBoardMenu::new));
    public static final RegistryObject<MenuType<GuideBookGUIMenu>> GUIDE_BOOK_GUI = REGISTRY.register("guide_book_gui",() -> IForgeMenuType.create(GuideBookGUIMenu::new));
    public static final RegistryObject<MenuType<SettingsMenu>> SETTINGS = REGISTRY.register("settings",() -> IForgeMenuType.create(SettingsMenu::new));
}
