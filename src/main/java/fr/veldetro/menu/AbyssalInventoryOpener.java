/*
 * Opens the extra inventory menu for a server player under a translated title, and each opening
 * builds a new menu and container from the player's stored data.
 */
package fr.veldetro.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

public final class AbyssalInventoryOpener {
    private AbyssalInventoryOpener() {
    }

    public static void open(ServerPlayer player) {
        player.m_5893_(new SimpleMenuProvider(
                (id, inventory, p) -> new AbyssalInventoryMenu(id, inventory),
                Component.m_237115_("menu.veldetro.abyssal_inventory")
        ));
    }
}
