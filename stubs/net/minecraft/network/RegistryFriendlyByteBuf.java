// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
	private final ByteBuffer bytes = ByteBuffer.allocate(256);
	private int read;

	/**
	 * Always four bytes; real VarInts take one to five.
	 */
	public void writeVarInt(int value) { bytes.putInt(value); }
	public int readVarInt() { return bytes.getInt((read += 4) - 4); }
	public void writeFloat(float value) { bytes.putFloat(value); }
	public float readFloat() { return bytes.getFloat((read += 4) - 4); }
	public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
	public boolean readBoolean() { return bytes.get(read++) != 0; }
}
