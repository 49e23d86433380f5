/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }
}
