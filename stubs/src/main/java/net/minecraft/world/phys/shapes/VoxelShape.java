// Minecraft stand-in.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    public static final VoxelShape BLOCK = new VoxelShape(), EMPTY = new VoxelShape();

    /**
     * Decided by identity with EMPTY here; Minecraft checks the shape's actual contents.
     */
    public boolean m_83281_() { return this == EMPTY; }
}
