package fr.veldetro.catalog;

import java.util.Locale;

import net.minecraft.ChatFormatting;

/**
 * Weakest first. FruitCatalog derives every stat from tier(), and translation keys read
 * grade.veldetro.&lt;id&gt;.
 */
public enum FruitGrade {
    COMMON(ChatFormatting.WHITE),
    UNCOMMON(ChatFormatting.GREEN),
    RARE(ChatFormatting.BLUE),
    EPIC(ChatFormatting.DARK_PURPLE),
    MYTHIC(ChatFormatting.LIGHT_PURPLE),
    LEGENDARY(ChatFormatting.GOLD),
    RELIC(ChatFormatting.RED),
    ABYSSAL(ChatFormatting.DARK_AQUA);

    private final ChatFormatting color;

    FruitGrade(ChatFormatting color) {
        this.color = color;
    }

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** 1 for COMMON up to 8 for ABYSSAL. */
    public int tier() {
        return ordinal() + 1;
    }

    public ChatFormatting color() {
        return color;
    }

    /**
     * Steps through the constants in a cycle, so ABYSSAL.next(1) is COMMON and COMMON.next(-1) is
     * ABYSSAL.
     */
    public FruitGrade next(int delta) {
        FruitGrade[] all = values();
        return all[Math.floorMod(ordinal() + delta, all.length)];
    }
}
