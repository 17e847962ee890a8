// Stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NbtIo {
	/**
	 * Writes no root type byte or name, unlike Minecraft; read expects this same headless form.
	 */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		tag.write(out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		return (CompoundTag) readTag((byte) 10, in);
	}

	private static Tag readTag(byte id, DataInput in) throws IOException {
		switch (id) {
			case 1:
				return ByteTag.valueOf(in.readByte());
			case 3:
				return IntTag.valueOf(in.readInt());
			case 6:
				return DoubleTag.valueOf(in.readDouble());
			case 8:
				return StringTag.valueOf(in.readUTF());
			case 10: {
				CompoundTag compound = new CompoundTag();
				byte type;
				while ((type = in.readByte()) != 0) {
					String key = in.readUTF();
					compound.put(key, readTag(type, in));
				}
				return compound;
			}
			default:
				throw new IOException("Unknown tag type " + id);
		}
	}
}
