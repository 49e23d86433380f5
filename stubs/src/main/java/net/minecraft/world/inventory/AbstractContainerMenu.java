/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    /** The client's copy of this menu, which broadcastChanges keeps up to date. */
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setRemote(AbstractContainerMenu remote) {
        this.remote = remote;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /** What the cursor holds goes back into the player's inventory. */
    public void m_6877_(Player player) {
        // Whatever does not fit in the inventory is lost in this stub; the game drops it into the
        // world.
        if (!carried.m_41619_()) {
            player.m_150109_().add(carried);
            carried = ItemStack.f_41583_;
        }
    }

    public void m_38946_() {
        // Copies each slot straight into the client's menu, and does nothing when no copy is set;
        // the game sends the changed slots to the client over the network.
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size() && i < remote.f_38839_.size(); i++) {
            Slot slot = remote.f_38839_.get(i);
            slot.f_40218_.m_6836_(slot.m_150661_(), f_38839_.get(i).m_7993_().m_41777_());
        }
        remote.carried = carried.m_41777_();
    }

    /** PICKUP picks up, puts down or swaps the carried stack; QUICK_MOVE moves the slot's stack. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // A slot id out of range does nothing here; in the game, a click outside the window throws
        // the carried stack.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.isSameItem(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotId);
            }
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (inSlot.m_41619_()) {
            if (!carried.m_41619_() && slot.m_5857_(carried)) {
                int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
                slot.m_5852_(carried.split(count));
            }
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                carried = inSlot.split(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                slot.m_5852_(inSlot.m_41619_() ? ItemStack.f_41583_ : inSlot);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                    int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
                    if (count > 0) {
                        carried.shrink(count);
                        inSlot.grow(count);
                        slot.m_6654_();
                    }
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    ItemStack taken = inSlot;
                    slot.m_5852_(carried);
                    carried = taken;
                }
            }
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }

    /** Tops up matching stacks in the range, then fills the first empty slot, front to back or back to front. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack target = slot.m_7993_();
            if (ItemStack.isSameItemSameTags(target, stack)) {
                int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - target.getCount());
                if (count > 0) {
                    target.grow(count);
                    stack.shrink(count);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
