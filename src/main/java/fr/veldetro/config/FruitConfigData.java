/*
 * Keeps per-fruit tuning overrides for the whole server as saved data, keyed by fruit id. get
 * always resolves through the overworld, so every dimension shares one instance. getOrCreate
 * creates entries lazily from catalog defaults, and reset or resetAll removes them. Both removals
 * mark the data dirty, so the change is written out.
 */
package fr.veldetro.config;

import fr.veldetro.catalog.FruitCatalog;
import fr.veldetro.catalog.FruitDefinition;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class FruitConfigData extends SavedData {
	private static final String DATA_NAME = "tidebound_fruit_config";
	private final Map<String, FruitTuning> tunings = new HashMap<>();

	public static FruitConfigData get(ServerLevel level) {
		// Stored once per server, in the overworld
		ServerLevel overworld = level.m_7654_().m_129783_();
		return overworld.m_8895_().m_164861_(FruitConfigData::load, FruitConfigData::new, DATA_NAME);
	}

	public FruitTuning getOrCreate(FruitDefinition def) {
		// Returns the stored object itself, so callers that edit it change the saved state.
		// Creating an entry here does not mark the data dirty.
		return tunings.computeIfAbsent(def.id(), ignored -> FruitTuning.fromDefault(def));
	}

	public FruitTuning getOrCreate(String id) {
		FruitDefinition def = FruitCatalog.byId(id);
		// An id unknown to FruitCatalog yields null instead of an entry.
		return def == null ? null : getOrCreate(def);
	}

	public void reset(String id) {
		// After removal, the next getOrCreate rebuilds this fruit from its definition's defaults.
		tunings.remove(id);
		m_77762_();
	}

	public void resetAll() {
		tunings.clear();
		m_77762_();
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		CompoundTag fruits = new CompoundTag();
		for (Map.Entry<String, FruitTuning> entry : tunings.entrySet()) {
			fruits.m_128365_(entry.getKey(), entry.getValue().save());
		}
		tag.m_128365_("fruits", fruits);
		return tag;
	}

	public static FruitConfigData load(CompoundTag tag) {
		FruitConfigData data = new FruitConfigData();
		CompoundTag fruits = tag.m_128469_("fruits");
		for (String id : fruits.m_128431_()) {
			FruitDefinition def = FruitCatalog.byId(id);
			// Stored ids that are no longer in the catalog are skipped, so they are dropped on the
			// next save.
			if (def != null) {
				data.tunings.put(id, FruitTuning.load(fruits.m_128469_(id), def));
			}
		}
		return data;
	}
}
