package fr.veldetro;

import fr.veldetro.network.TideboundNetwork;
import fr.veldetro.registry.ModCreativeTabs;
import fr.veldetro.registry.ModItems;
import fr.veldetro.registry.ModMenus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge constructs this class once when it loads the mod. The registers are filled later, when the
 * mod bus fires their registry events.
 */
@Mod("veldetro")
public final class Veldetro {
    public Veldetro() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        TideboundNetwork.init();
    }
}
