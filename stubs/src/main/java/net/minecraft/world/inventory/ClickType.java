/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
