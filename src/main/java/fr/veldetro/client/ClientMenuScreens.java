/*
 * At client setup, links each mod menu type to the screen class that displays it, so those menus
 * show as FruitConfigScreen or AbyssalInventoryScreen.
 */
package fr.veldetro.client;

import fr.veldetro.client.screen.AbyssalInventoryScreen;
import fr.veldetro.client.screen.FruitConfigScreen;
import fr.veldetro.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "veldetro", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientMenuScreens {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred with enqueueWork so the bindings run on the main thread rather than during the
        // parallel mod-setup phase.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.FRUIT_CONFIG.get(), (menu, playerInventory, title) -> new FruitConfigScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(ModMenus.ABYSSAL_INVENTORY.get(), (menu, playerInventory, title) -> new AbyssalInventoryScreen(menu, playerInventory, title));
        });
    }

    private ClientMenuScreens() {
    }
}
