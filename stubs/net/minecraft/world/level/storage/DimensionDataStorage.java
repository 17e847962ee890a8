// Stand-in for Minecraft's DimensionDataStorage: saved data by name, written to the save's data folder on save and read back on first use.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final CompoundTag saved;

	/** saved: the save's data folder, one tag per name. */
	public DimensionDataStorage(CompoundTag saved) {
		this.saved = saved;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, n -> saved.m_128441_(n) ? load.apply(saved.getCompound(n)) : create.get());
	}

	/**
	 * Dirty data goes into the held tag here; Minecraft writes files.
	 */
	public void m_78151_() {
		cache.forEach((name, data) -> {
			if (data.m_77764_()) {
				saved.put(name, data.m_7176_(new CompoundTag()));
				data.m_77760_(false);
			}
		});
	}
}
