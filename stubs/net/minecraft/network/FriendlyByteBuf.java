// Stand-in for Minecraft's FriendlyByteBuf: a growable byte array with separate read and write positions.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int readerIndex;
	private int writerIndex;

	public FriendlyByteBuf() {
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	private void ensureWritable(int n) {
		if (writerIndex + n > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
	}

	private int take(int n) {
		if (readableBytes() < n)
			throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
		int at = readerIndex;
		readerIndex += n;
		return at;
	}

	public FriendlyByteBuf writeByte(int value) {
		ensureWritable(1);
		data[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		return data[take(1)];
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		ensureWritable(bytes.length);
		System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
		writerIndex += bytes.length;
		return this;
	}

	public byte[] readBytes(int length) {
		int at = take(length);
		return Arrays.copyOfRange(data, at, at + length);
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public FriendlyByteBuf writeInt(int value) {
		writeByte(value >>> 24);
		writeByte(value >>> 16);
		writeByte(value >>> 8);
		return writeByte(value);
	}

	public int readInt() {
		int at = take(4);
		return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | data[at + 3] & 0xFF;
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & -128) != 0) {
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	/**
	 * There is no length limit here; the game throws "VarInt too big" past five bytes.
	 */
	public int readVarInt() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeUtf(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		return writeBytes(bytes);
	}

	public String readUtf() {
		return new String(readBytes(readVarInt()), StandardCharsets.UTF_8);
	}

	/**
	 * The game writes one packed long; this stub writes three ints, 12 bytes.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		return writeInt(pos.m_123343_());
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * The game writes component JSON; this stub writes a translatable flag and the text.
	 */
	public FriendlyByteBuf writeComponent(Component component) {
		writeBoolean(component instanceof MutableComponent c && c.isTranslatable());
		return writeUtf(component.getString());
	}

	public Component readComponent() {
		boolean translatable = readBoolean();
		String text = readUtf();
		return translatable ? Component.m_237115_(text) : Component.m_237113_(text);
	}

	// writeNbt and readNbt, by the SRG names the mod calls. A null compound is written as a single 0 byte, as in the game.
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		if (tag == null)
			return writeByte(0);
		writeByte(10);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			NbtIo.write(tag, new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return writeBytes(bytes.toByteArray());
	}

	public CompoundTag m_130260_() {
		if (readByte() == 0)
			return null;
		ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, readableBytes());
		try {
			CompoundTag tag = NbtIo.read(new DataInputStream(in));
			readerIndex = writerIndex - in.available();
			return tag;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
