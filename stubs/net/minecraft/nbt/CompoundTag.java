// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();

	@Override
	public byte getId() {
		return 10;
	}

	public Tag put(String key, Tag value) {
		return tags.put(key, value);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	// SRG names used by the mod's code.
	public void m_128347_(String key, double value) {
		tags.put(key, DoubleTag.valueOf(value));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, StringTag.valueOf(value));
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, ByteTag.valueOf((byte) (value ? 1 : 0)));
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof NumericTag tag ? tag.getAsDouble() : 0.0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag tag ? tag.getAsString() : "";
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof NumericTag tag && tag.getAsByte() != 0;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
		return copy;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	public String getAsString() {
		return toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag other && other.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	/**
	 * Keys follow hash map order and are never quoted, while Minecraft's text form sorts the keys
	 * and quotes any that need it.
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, Tag> entry : tags.entrySet())
			b.append(b.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(entry.getValue());
		return b.append('}').toString();
	}
}
