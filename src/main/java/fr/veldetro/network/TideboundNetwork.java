/*
 * Creates the mod's single Forge SimpleChannel and binds its two packet classes to numeric
 * discriminators. init() has to run before either packet is sent or received.
 */
package fr.veldetro.network;

import fr.veldetro.network.packet.ActivateFruitPowerPacket;
import fr.veldetro.network.packet.OpenAbyssalInventoryPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class TideboundNetwork {
    /**
     * The client and server acceptance checks both compare against this same string, so a peer
     * reporting a different version is refused.
     */
    private static final String PROTOCOL = "5";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("veldetro", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void init() {
        // Discriminators 0 and 1 identify each packet on the wire, so both sides must register
        // these classes with the same ids.
        CHANNEL.registerMessage(0, ActivateFruitPowerPacket.class,
                ActivateFruitPowerPacket::encode,
                ActivateFruitPowerPacket::decode,
                ActivateFruitPowerPacket::handle
        );
        CHANNEL.registerMessage(1, OpenAbyssalInventoryPacket.class,
                OpenAbyssalInventoryPacket::encode,
                OpenAbyssalInventoryPacket::decode,
                OpenAbyssalInventoryPacket::handle
        );
    }

    private TideboundNetwork() {
    }
}
