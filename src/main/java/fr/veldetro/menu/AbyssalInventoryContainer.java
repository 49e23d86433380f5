/*
 * Holds 27 extra item slots per player, stored in the player's persistent data under one root tag.
 * The constructor loads the stored items. After that, each change notification rewrites the whole
 * stored list through save(), so the tag mirrors the slots after every notified change.
 */
package fr.veldetro.menu;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class AbyssalInventoryContainer extends SimpleContainer {
    public static final int SIZE = 27;
    private static final String ROOT_KEY = "TideboundAbyssalInventory";
    private static final String ITEMS_KEY = "Items";

    private final Player player;

    public AbyssalInventoryContainer(Player player) {
        super(SIZE);
        this.player = player;
        load();
    }

    private void load() {
        // Read before clearing: clearing notifies a change, and save() then replaces the stored root.
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        m_6211_();
        // 10 is the compound tag type id
        ListTag items = root.m_128437_(ITEMS_KEY, 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag tag = items.m_128728_(i);
            // Masking with 255 keeps the slot in 0–255, so the lower bound always holds; the upper
            // check silently drops entries whose slot is 27 or more.
            int slot = tag.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < m_6643_()) {
                m_6836_(slot, ItemStack.m_41712_(tag));
            }
        }
    }

    private void save() {
        ListTag items = new ListTag();
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            // Empty slots are not written, and load() leaves unlisted slots empty after clearing,
            // so a save followed by a load gives back the same layout.
            if (!stack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128344_("Slot", (byte) i);
                stack.m_41739_(tag);
                items.add(tag);
            }
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_(ITEMS_KEY, items);
        player.getPersistentData().m_128365_(ROOT_KEY, root);
    }

    @Override
    public void m_6596_() {
        // The base notification runs first and save() follows, so every notified mutation is
        // written back to persistent data at once.
        super.m_6596_();
        save();
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }
}
