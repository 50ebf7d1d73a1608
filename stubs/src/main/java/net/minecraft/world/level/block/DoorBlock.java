// Minecraft stand-in.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
    /**
     * Has no open state here.
     */
    public DoorBlock(float hardness) { super(hardness, true); }
}
