/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package com.mojang.blaze3d.platform;

public class Window {
    private int guiScaledWidth = 960;
    private int guiScaledHeight = 540;

    public int m_85445_() {
        return guiScaledWidth;
    }

    public int m_85446_() {
        return guiScaledHeight;
    }

    public void setGuiScaledSize(int width, int height) {
        this.guiScaledWidth = width;
        this.guiScaledHeight = height;
    }
}
