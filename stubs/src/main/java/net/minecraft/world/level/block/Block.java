// Minecraft stand-in.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Block AIR = new Block(0, false);
    public final float hardness;
    public final boolean collides;
    public final Set<TagKey<Block>> tags;
    /**
     * One fixed state per block; Minecraft blocks can have many.
     */
    private final BlockState state = new BlockState(this);

    @SafeVarargs
    public Block(float hardness, boolean collides, TagKey<Block>... tags) { this.hardness = hardness; this.collides = collides; this.tags = Set.of(tags); }

    public BlockState m_49966_() { return state; }
}
