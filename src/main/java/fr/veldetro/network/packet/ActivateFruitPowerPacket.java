/*
 * Carries a single boolean from client to server to trigger AbyssalPowerSystem.activate. encode
 * and decode write and read only that flag, and handle passes it on for the sending player.
 */
package fr.veldetro.network.packet;

import fr.veldetro.system.AbyssalPowerSystem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class ActivateFruitPowerPacket {
    private final boolean ultimate;

    public ActivateFruitPowerPacket(boolean ultimate) {
        this.ultimate = ultimate;
    }

    public static void encode(ActivateFruitPowerPacket packet, FriendlyByteBuf buffer) {
        buffer.writeBoolean(packet.ultimate);
    }

    public static ActivateFruitPowerPacket decode(FriendlyByteBuf buffer) {
        return new ActivateFruitPowerPacket(buffer.readBoolean());
    }

    public static void handle(ActivateFruitPowerPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the body onto the main game thread, so activate does not run on the
        // network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender returns null when no player sent the packet, and then nothing is
            // activated.
            if (player != null) {
                AbyssalPowerSystem.activate(player, packet.ultimate);
            }
        });
        // Set right away, because the queued work runs later.
        context.setPacketHandled(true);
    }
}
