package fr.veldetro.client;

import fr.veldetro.client.screen.AbyssalInventoryScreen;
import fr.veldetro.client.screen.FruitConfigScreen;
import fr.veldetro.menu.AbyssalInventoryMenu;
import fr.veldetro.menu.FruitConfigMenu;
import fr.veldetro.registry.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "veldetro", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientMenuScreens {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers registration to the main thread, since setup events can run in
        // parallel.
        event.enqueueWork(() -> {
            // The raw MenuType cast lets the factory compile. Each lambda narrows the menu back to
            // its own class, so each menu type must stay paired with its screen.
            MenuScreens.m_96206_((MenuType) ModMenus.FRUIT_CONFIG.get(), (menu, playerInventory, title) -> new FruitConfigScreen((FruitConfigMenu) menu, playerInventory, title));
            MenuScreens.m_96206_((MenuType) ModMenus.ABYSSAL_INVENTORY.get(), (menu, playerInventory, title) -> new AbyssalInventoryScreen((AbyssalInventoryMenu) menu, playerInventory, title));
        });
    }

    private ClientMenuScreens() {
    }
}
