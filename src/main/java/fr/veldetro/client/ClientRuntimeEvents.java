/*
 * Turns the two power key bindings into server requests: once per client tick it sends an
 * ActivateFruitPowerPacket for each true result of the key check, with false meaning primary and
 * true meaning ultimate.
 */
package fr.veldetro.client;

import fr.veldetro.network.TideboundNetwork;
import fr.veldetro.network.packet.ActivateFruitPowerPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veldetro", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientRuntimeEvents {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acts only in the END phase so each tick is handled once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Skips the tick when f_91074_ is null or f_91080_ is set.
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            return;
        }
        while (ClientEvents.PRIMARY_POWER.m_90859_()) {
            TideboundNetwork.CHANNEL.sendToServer(new ActivateFruitPowerPacket(false));
        }
        while (ClientEvents.ULTIMATE_POWER.m_90859_()) {
            TideboundNetwork.CHANNEL.sendToServer(new ActivateFruitPowerPacket(true));
        }
    }

    private ClientRuntimeEvents() {
    }
}
