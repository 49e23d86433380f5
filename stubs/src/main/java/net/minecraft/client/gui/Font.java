/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.client.gui;

/** Six pixels a character. */
public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
