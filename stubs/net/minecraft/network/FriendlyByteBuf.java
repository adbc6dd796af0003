// Stand-in of the game's FriendlyByteBuf (Minecraft 1.20.1), for running the mod outside the game:
// a growable byte buffer with the game's VarInt (7 bits a byte, low bits first).
package net.minecraft.network;

import java.util.Arrays;

/**
 * Unlike the game's class, which extends and wraps a Netty ByteBuf, this keeps a plain array that
 * doubles when full and offers only these reads and writes.
 */
public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int writerIndex, readerIndex;

    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past the written bytes");
        return bytes[readerIndex++];
    }

    public FriendlyByteBuf writeLong(long v) {
        for (int i = 56; i >= 0; i -= 8) writeByte((int) (v >> i));
        return this;
    }

    public long readLong() {
        long v = 0;
        for (int i = 0; i < 8; i++) v = v << 8 | readByte() & 0xFF;
        return v;
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public int readableBytes() { return writerIndex - readerIndex; }
}
