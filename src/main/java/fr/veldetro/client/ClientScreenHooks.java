/*
 * Intercepts the vanilla inventory screen in survival mode, asks the server to open the abyssal
 * inventory instead and cancels the local screen; other game modes keep the vanilla inventory.
 */
package fr.veldetro.client;

import fr.veldetro.network.TideboundNetwork;
import fr.veldetro.network.packet.OpenAbyssalInventoryPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veldetro", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientScreenHooks {
    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (!(event.getNewScreen() instanceof InventoryScreen)) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Both fields are dereferenced next, so the hook does nothing until they exist.
        if (minecraft.f_91074_ == null || minecraft.f_91072_ == null) {
            return;
        }
        if (minecraft.f_91072_.m_105295_() != GameType.SURVIVAL) {
            return;
        }
        // In survival the vanilla inventory is replaced by the server-opened abyssal inventory
        TideboundNetwork.CHANNEL.sendToServer(new OpenAbyssalInventoryPacket());
        // Setting the new screen to null keeps the vanilla inventory from opening.
        event.setNewScreen(null);
    }

    private ClientScreenHooks() {
    }
}
