// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte getId();

	Tag copy();

	void write(DataOutput out) throws IOException;

	String getAsString();
}
