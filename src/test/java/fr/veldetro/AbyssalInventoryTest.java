/*
 * Drives the abyssal inventory through typed Play scripts and checks the printed screens and
 * slots. The inventory key opens it only in survival. Its 63 slots run abyssal 0 to 26, main
 * inventory 27 to 53 and hotbar 54 to 62. Its contents survive closing and a restart, and it
 * closes once the game mode leaves survival. The last test builds the container directly from
 * stored data to check that slots outside it are dropped.
 */
package fr.veldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.veldetro.menu.AbyssalInventoryContainer;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import standin.ModLoader;

class AbyssalInventoryTest {
    @Test
    void survivalOpensTheAbyssalInventoryAndOtherModesTheVanillaOne() {
        // Each key press toggles the screen. In creative and adventure the first press opens the
        // vanilla screen and the second closes it, and only the final press in survival opens the
        // abyssal one.
        String out = Play.run("set gamemode creative", "key inventory", "key inventory", "set gamemode adventure", "key inventory",
                "key inventory", "set gamemode survival", "key inventory", "show");
        assertEquals(List.of("[screen] InventoryScreen \"Inventory\"", "[screen] none", "[screen] InventoryScreen \"Inventory\"", "[screen] none",
                "[screen] AbyssalInventoryScreen \"Abyssal Inventory\""), Play.lines(out, "[screen]"));
        // 63 is 27 abyssal slots plus the player's 27 main and 9 hotbar slots.
        assertTrue(out.contains("[show] AbyssalInventoryScreen \"Abyssal Inventory\", 63 slots"), out);
    }

    @Test
    void slotsAreAbyssalThenMainThenHotbarAndQuickMoveGoesBothWays() {
        // The apples land in hotbar slot 0 (menu slot 54) and the fruit in 55. Quick move sends
        // the apples to abyssal slot 0, the fruit is carried by hand to slot 1, and quick moving
        // slot 0 back puts the apples in 62, the last hotbar slot.
        String out = Play.run("give minecraft:apple 5", "give veldetro:abyssal_fruit_003", "key inventory", "show",
                "click 54 0 quick_move", "click 55", "click 1", "show", "click 0 0 quick_move", "show");
        assertEquals(List.of("[show] slot 54: minecraft:apple x5 \"Apple\"", "[show] slot 55: veldetro:abyssal_fruit_003 x1 \"Abyssal Fruit 003\"",
                "[show] slot 0: minecraft:apple x5 \"Apple\"", "[show] slot 1: veldetro:abyssal_fruit_003 x1 \"Abyssal Fruit 003\"",
                "[show] slot 1: veldetro:abyssal_fruit_003 x1 \"Abyssal Fruit 003\"", "[show] slot 62: minecraft:apple x5 \"Apple\""),
                Play.lines(out, "[show] slot"));
        // Nine stacks fill the hotbar and the tenth goes to main inventory slot 9. Show lists
        // slots by index, so 27 comes before 54.
        String full = Play.run("give minecraft:apple 64", "give minecraft:apple 64", "give minecraft:apple 64", "give minecraft:apple 64",
                "give minecraft:apple 64", "give minecraft:apple 64", "give minecraft:apple 64", "give minecraft:apple 64",
                "give minecraft:apple 64", "give minecraft:apple 64", "key inventory", "show");
        assertEquals("[show] slot 27: minecraft:apple x64 \"Apple\"", Play.lines(full, "[show] slot").get(0), "main inventory slot 9 is 27");
        assertEquals("[show] slot 54: minecraft:apple x64 \"Apple\"", Play.lines(full, "[show] slot").get(1), "hotbar slot 0 is 54");
    }

    @Test
    void contentsAreKeptWhenReopenedAndAfterARestart() {
        // The fruit is moved to 26, the last abyssal slot, and must still be there both after
        // reopening and after the restart.
        String out = Play.run("give veldetro:abyssal_fruit_003", "key inventory", "click 54", "click 26", "close", "key inventory", "show",
                "close", "restart", "key inventory", "show");
        assertEquals(List.of("[show] slot 26: veldetro:abyssal_fruit_003 x1 \"Abyssal Fruit 003\"",
                "[show] slot 26: veldetro:abyssal_fruit_003 x1 \"Abyssal Fruit 003\""), Play.lines(out, "[show] slot"));
    }

    @Test
    void menuClosesWhenTheGameModeLeavesSurvival() {
        String out = Play.run("key inventory", "set gamemode creative", "tick", "show");
        // The none line must follow the tick, so the switch closes the menu on the next tick and
        // not at the command itself.
        assertTrue(out.endsWith("> tick\n[screen] none\n> show\n[show] no screen\n"), out);
    }

    @Test
    void storedSlotsOutsideTheContainerAreSkipped() {
        ModLoader.get();
        ServerPlayer player = new MinecraftServer(new CompoundTag()).addPlayer();
        ListTag items = new ListTag();
        // Each count is the slot plus one, so every stack can be traced. 27 is the first index
        // past the container, and 200 does not fit a signed byte, so it is stored as -56.
        for (int slot : new int[] {0, 26, 27, 200}) {
            CompoundTag item = new ItemStack(Items.f_42410_, slot + 1).m_41739_(new CompoundTag());
            item.m_128344_("Slot", (byte) slot);
            items.add(item);
        }
        CompoundTag root = new CompoundTag();
        root.m_128365_("Items", items);
        player.getPersistentData().m_128365_("TideboundAbyssalInventory", root);
        AbyssalInventoryContainer container = new AbyssalInventoryContainer(player);
        // Only the in-range entries come back: slot 0 with 1 item and slot 26 with 27.
        assertEquals(1, container.m_8020_(0).getCount());
        assertEquals(27, container.m_8020_(26).getCount());
        // The stored list shrinks to two entries, so building the container writes back only what
        // it kept.
        assertEquals(2, player.getPersistentData().m_128469_("TideboundAbyssalInventory").m_128437_("Items", 10).size());
    }
}
