/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    DARK_AQUA, DARK_PURPLE, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, GOLD, GRAY;

    /** The lower-case name, as the game writes colours in text JSON. */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static ChatFormatting getByName(String name) {
        return name == null ? null : valueOf(name.toUpperCase(Locale.ROOT));
    }
}
