/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Holds strings and numbers as they are, and nested compounds and lists as tags. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns the value just stored, where the game's put returns the tag the key held before, or
     * null.
     */
    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public double m_128459_(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public float getFloat(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    /** The stored compound itself, so writes into it are kept; a new empty one when absent. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** Type 99 stands for any number. */
    public boolean m_128425_(String key, int type) {
        byte id = typeOf(values.get(key));
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    /** Copies every value of other into this tag. */
    public CompoundTag merge(CompoundTag other) {
        // A nested compound in other replaces the one here whole, where the game's merge merges
        // nested compounds key by key.
        other.m_6426_().values.forEach(values::put);
        return this;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public Tag copy() {
        return m_6426_();
    }

    @Override
    public byte getId() {
        return 10;
    }

    private static byte typeOf(Object value) {
        if (value instanceof Tag tag) return tag.getId();
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        values.forEach((key, value) -> {
            if (out.length() > 1) out.append(',');
            // Keys are written bare, where the game quotes any key with characters outside
            // letters, digits and ._+-.
            out.append(key).append(':');
            if (value instanceof String s) out.append(StringTag.m_129297_(s));
            else if (value instanceof Long) out.append(value).append('L');
            else if (value instanceof Byte) out.append(value).append('b');
            else if (value instanceof Double) out.append(value).append('d');
            else if (value instanceof Float) out.append(value).append('f');
            else out.append(value);
        });
        return out.append('}').toString();
    }
}
