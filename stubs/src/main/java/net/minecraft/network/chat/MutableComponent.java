/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A translatable (key and arguments) or literal text with one optional colour. */
public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private ChatFormatting color;

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    /**
     * Keeps one formatting and replaces any earlier one, where the game's withStyle adds each
     * formatting to the style, so bold and a colour can combine.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        this.color = format;
        return this;
    }

    String key() {
        return key;
    }

    String text() {
        return text;
    }

    Object[] args() {
        return args;
    }

    public ChatFormatting color() {
        return color;
    }

    @Override
    public String getString() {
        return render(false);
    }

    @Override
    public String toMarkup() {
        return render(true);
    }

    private String render(boolean markup) {
        String plain;
        if (key == null) {
            plain = text;
        } else {
            String[] parts = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                parts[i] = args[i] instanceof Component c ? (markup ? c.toMarkup() : c.getString()) : String.valueOf(args[i]);
            }
            plain = Language.format(Language.get(key), parts);
        }
        return markup && color != null ? "<" + color.getName() + ">" + plain + "</" + color.getName() + ">" : plain;
    }

    @Override
    public String toString() {
        return getString();
    }
}
