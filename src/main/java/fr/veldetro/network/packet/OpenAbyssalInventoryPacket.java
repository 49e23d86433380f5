package fr.veldetro.network.packet;

import fr.veldetro.menu.AbyssalInventoryOpener;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries no data: the client asks the server to open the abyssal inventory in place of the
 * vanilla one.
 */
public final class OpenAbyssalInventoryPacket {
    public static void encode(OpenAbyssalInventoryPacket packet, FriendlyByteBuf buffer) {
    }

    public static OpenAbyssalInventoryPacket decode(FriendlyByteBuf buffer) {
        return new OpenAbyssalInventoryPacket();
    }

    public static void handle(OpenAbyssalInventoryPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Only server-side receipt has a sender, so the client never opens anything here.
            if (player != null) {
                AbyssalInventoryOpener.open(player);
            }
        });
        context.setPacketHandled(true);
    }
}
