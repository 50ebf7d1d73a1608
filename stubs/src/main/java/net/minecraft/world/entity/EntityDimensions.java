// Minecraft stand-in.
package net.minecraft.world.entity;

public record EntityDimensions(float f_20377_, float f_20378_) {
    /**
     * No fixed flag here; Minecraft's version marks these dimensions as not fixed.
     */
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }
}
