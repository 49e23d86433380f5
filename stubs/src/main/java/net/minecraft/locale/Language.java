/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** English texts read from assets/&lt;namespace&gt;/lang/en_us.json on the class path. */
public final class Language {
    /**
     * Keeps one static English table read from the class path, where the game swaps in a Language
     * instance for the chosen locale.
     */
    private static final Map<String, String> TEXTS = new HashMap<>();

    static {
        loadNamespace("minecraft");
    }

    private Language() {
    }

    public static void loadNamespace(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                TEXTS.put(entry.getKey(), entry.getValue().getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A key the files lack reads as the key, as in the game. */
    public static String get(String key) {
        return TEXTS.getOrDefault(key, key);
    }

    /** Fills %s in order and %n$s by position. */
    public static String format(String pattern, String[] args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
            } else if (pattern.charAt(i + 1) == 's') {
                // An argument past the end gives empty text here, where the game's translatable
                // text fails to format and shows the whole pattern unformatted.
                out.append(next < args.length ? args[next++] : "");
                i++;
            } else if (pattern.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (Character.isDigit(pattern.charAt(i + 1)) && pattern.indexOf("$s", i) > i) {
                int end = pattern.indexOf("$s", i);
                int index = Integer.parseInt(pattern.substring(i + 1, end)) - 1;
                out.append(index >= 0 && index < args.length ? args[index] : "");
                i = end + 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
