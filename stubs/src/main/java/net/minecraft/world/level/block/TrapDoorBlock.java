// Minecraft stand-in.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
    /**
     * Has no open state here.
     */
    public TrapDoorBlock(float hardness) { super(hardness, true); }
}
