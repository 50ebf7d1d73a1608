// Minecraft stand-in.
package net.minecraft.world.level;

public class GameRules {
    public static final Key<Boolean> f_46132_ = new Key<>();
    private final java.util.Map<Key<Boolean>, Boolean> values = new java.util.HashMap<>();

    /**
     * Every unset rule reads true, unlike Minecraft's per-rule defaults.
     */
    public boolean m_46207_(Key<Boolean> key) { return values.getOrDefault(key, true); }
    public void set(Key<Boolean> key, boolean value) { values.put(key, value); }

    public static final class Key<T> {}
}
