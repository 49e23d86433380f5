/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** Counts the presses not yet consumed. */
public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public String getCategory() {
        return category;
    }

    public void click() {
        clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
