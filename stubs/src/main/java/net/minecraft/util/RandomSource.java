// Minecraft stand-in.
package net.minecraft.util;

public interface RandomSource {
    int m_188503_(int bound);
    float m_188501_();
    long m_188505_();

    static RandomSource m_216335_(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public float m_188501_() { return r.nextFloat(); }
            public long m_188505_() { return r.nextLong(); }
        };
    }
}
