/*
 * Builds the menu for the 27-slot extra inventory. The extra container fills the top three rows,
 * the player's main inventory the next three and the hotbar the last row, all placed by
 * HdGuiLayout. On the server the menu stays valid only in survival. Closing writes the container
 * back, and shift-clicks move stacks between the extra block and the player block.
 */
package fr.veldetro.menu;

import fr.veldetro.registry.ModMenus;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public final class AbyssalInventoryMenu extends AbstractContainerMenu {
    private final Container extra;
    private final Player player;

    public AbyssalInventoryMenu(int id, Inventory playerInventory) {
        // This path creates a new container on each construction, loaded from the player's
        // persistent data.
        this(id, playerInventory, new AbyssalInventoryContainer(playerInventory.f_35978_));
    }

    public AbyssalInventoryMenu(int id, Inventory playerInventory, Container extra) {
        super(ModMenus.ABYSSAL_INVENTORY.get(), id);
        this.extra = extra;
        this.player = playerInventory.f_35978_;
        extra.m_5856_(playerInventory.f_35978_);

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(extra, col + row * 9, HdGuiLayout.inventoryX(col), HdGuiLayout.inventoryY(row)));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main-inventory indices start at 9 and the hotbar uses 0–8, so menu slot 27 maps
                // to inventory slot 9 and menu slot 54 maps to hotbar slot 0.
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, HdGuiLayout.inventoryX(col), HdGuiLayout.inventoryY(3 + row)));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, HdGuiLayout.inventoryX(col), HdGuiLayout.inventoryY(6)));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // A ServerPlayer keeps the menu only in GameType.SURVIVAL; otherwise the container's
            // own check decides, and for AbyssalInventoryContainer that check is always true.
            return serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL && extra.m_6542_(player);
        }
        return extra.m_6542_(player);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        extra.m_5785_(player);
        // With AbyssalInventoryContainer this triggers a final save() after the base close
        // handling.
        extra.m_6596_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        int extraSize = AbyssalInventoryContainer.SIZE;
        // Menu slots 0–26 are the extra container, and stacks from there go to slot 27 onward;
        // anything else goes to 0–26. For example, index 40 tries the extra slots.
        if (index < extraSize) {
            if (!m_38903_(stack, extraSize, f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(stack, 0, extraSize, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return copy;
    }
}
