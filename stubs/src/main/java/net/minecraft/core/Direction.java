// Minecraft stand-in.
package net.minecraft.core;

/**
 * Only the four horizontal directions exist here; Minecraft's enum also has DOWN and UP, so
 * values() order differs.
 */
public enum Direction {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    final int x, z;

    Direction(int x, int z) { this.x = x; this.z = z; }

    public static Direction m_122364_(double yRot) { return values()[(int) Math.floor(yRot / 90.0D + 0.5D) & 3]; }
}
