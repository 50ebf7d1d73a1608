// Minecraft stand-in.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.x * n, 0, d.z * n); }
    public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }
    public BlockPos m_7949_() { return this; }

    /**
     * Empty when a exceeds b on any axis; Minecraft orders the corners first.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = a.m_123341_; x <= b.m_123341_; x++)
            for (int y = a.m_123342_; y <= b.m_123342_; y++)
                for (int z = a.m_123343_; z <= b.m_123343_; z++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
