/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** Slots 0-8 are the hotbar, 9-35 the main inventory. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) {
        // Only the 36 main slots are kept; the game's inventory also holds the armour and off hand
        // slots.
        super(36);
        this.f_35978_ = player;
    }

    public ItemStack getSelected() {
        return m_8020_(f_35977_);
    }

    /** Tops up matching stacks (the selected one first), then takes a free slot (the selected one first). */
    public boolean add(ItemStack stack) {
        for (int i = -1; i < m_6643_() && !stack.m_41619_(); i++) {
            ItemStack held = m_8020_(i < 0 ? f_35977_ : i);
            if (ItemStack.isSameItemSameTags(held, stack) && held.getCount() < held.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        // An empty selected slot is taken first here; the game takes the lowest empty slot
        // instead.
        for (int i = -1; i < m_6643_() && !stack.m_41619_(); i++) {
            int slot = i < 0 ? f_35977_ : i;
            if (m_8020_(slot).m_41619_()) {
                m_6836_(slot, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
            }
        }
        return stack.m_41619_();
    }

    public ListTag save() {
        ListTag list = new ListTag();
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128344_("Slot", (byte) i);
                list.add(m_8020_(i).m_41739_(tag));
            }
        }
        return list;
    }

    public void load(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            m_6836_(tag.m_128445_("Slot") & 255, ItemStack.m_41712_(tag));
        }
    }
}
