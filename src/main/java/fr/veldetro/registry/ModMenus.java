/*
 * Registers the mod's two menu types on a deferred register. Each factory builds its menu from the
 * window id and the player inventory alone and never reads the extra buffer.
 */
package fr.veldetro.registry;

import fr.veldetro.menu.AbyssalInventoryMenu;
import fr.veldetro.menu.FruitConfigMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "veldetro");

    public static final RegistryObject<MenuType<FruitConfigMenu>> FRUIT_CONFIG =
            MENUS.register("fruit_config", () -> IForgeMenuType.create((windowId, inv, buf) -> new FruitConfigMenu(windowId, inv)));

    public static final RegistryObject<MenuType<AbyssalInventoryMenu>> ABYSSAL_INVENTORY =
            MENUS.register("abyssal_inventory", () -> IForgeMenuType.create((windowId, inv, buf) -> new AbyssalInventoryMenu(windowId, inv)));

    private ModMenus() {
    }
}
