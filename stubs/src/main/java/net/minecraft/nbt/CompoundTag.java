// Minecraft stand-in.
package net.minecraft.nbt;

/**
 * Holds only int values, unlike Minecraft's tag, which holds any tag type.
 */
public class CompoundTag {
    private final java.util.Map<String, Integer> values = new java.util.HashMap<>();

    public void m_128379_(String key, boolean value) { m_128405_(key, value ? 1 : 0); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.getOrDefault(key, 0); }
}
