/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    void m_6211_();

    void m_6596_();

    boolean m_6542_(Player player);

    default int getMaxStackSize() {
        return 64;
    }

    default void m_5856_(Player player) {
    }

    default void m_5785_(Player player) {
    }
}
