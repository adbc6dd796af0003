// Stand-in of the game's CompoundTag (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /**
     * Tests the whole stored number, unlike the game, which tests only its low byte, so a stored
     * 256 reads true here and false there.
     */
    public boolean m_128471_(String key) { return m_128454_(key) != 0; }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public long m_128454_(String key) { return tags.get(key) instanceof Number n ? n.longValue() : 0; }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    public int m_128451_(String key) { return (int) m_128454_(key); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof int[] a && a.length == 4; }

    /** Stored as four ints, most significant first, as the game does. */
    public void m_128362_(String key, UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        tags.put(key, new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    public UUID m_128342_(String key) {
        int[] a = (int[]) tags.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
