/* Stand-in for the game (Minecraft 1.20.1), not the game: the plain part the mod calls. */
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved data by name; stored holds what the last save wrote. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag stored;

    public DimensionDataStorage(CompoundTag stored) {
        this.stored = stored;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        @SuppressWarnings("unchecked")
        T data = (T) cache.get(name);
        if (data == null) {
            data = stored.m_128441_(name) ? load.apply(stored.m_128469_(name).m_6426_()) : create.get();
            cache.put(name, data);
        }
        return data;
    }

    /** Writes each data marked dirty since the last save. */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                stored.m_128365_(name, data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }
}
