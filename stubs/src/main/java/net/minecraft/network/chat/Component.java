/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.ChatFormatting;

public interface Component {
    /** The text as a player reads it, without colours. */
    String getString();

    /** The text with each coloured part wrapped in tags such as {@code <gold>…</gold>}. */
    String toMarkup();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    /** Text JSON, as the game keeps item names and lore. */
    final class Serializer {
        private Serializer() {
        }

        public static String m_130703_(Component component) {
            return toTree((MutableComponent) component).toString();
        }

        public static MutableComponent fromJson(String json) {
            return fromTree(JsonParser.parseString(json));
        }

        private static JsonObject toTree(MutableComponent component) {
            JsonObject json = new JsonObject();
            if (component.key() != null) {
                json.addProperty("translate", component.key());
                if (component.args().length > 0) {
                    JsonArray with = new JsonArray();
                    // Numbers go in as JSON numbers, while the game writes each argument that is
                    // not a component as a string.
                    for (Object arg : component.args()) {
                        if (arg instanceof MutableComponent c) with.add(toTree(c));
                        else if (arg instanceof Number n) with.add(n);
                        else with.add(String.valueOf(arg));
                    }
                    json.add("with", with);
                }
            } else {
                json.addProperty("text", component.text());
            }
            if (component.color() != null) {
                json.addProperty("color", component.color().getName());
            }
            return json;
        }

        /**
         * Reads only translate, with, text and color, dropping keys such as extra or bold that the
         * game reads.
         */
        private static MutableComponent fromTree(JsonElement element) {
            if (element instanceof JsonPrimitive primitive) {
                return literal(primitive.getAsString());
            }
            JsonObject json = element.getAsJsonObject();
            MutableComponent component;
            if (json.has("translate")) {
                JsonArray with = json.has("with") ? json.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement arg = with.get(i);
                    args[i] = arg.isJsonPrimitive() ? arg.getAsString() : fromTree(arg);
                }
                component = m_237110_(json.get("translate").getAsString(), args);
            } else {
                component = literal(json.has("text") ? json.get("text").getAsString() : "");
            }
            return json.has("color") ? component.m_130940_(ChatFormatting.getByName(json.get("color").getAsString())) : component;
        }
    }
}
