// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block m_60734_) {
    public boolean m_60795_() { return m_60734_ == Block.AIR; }
    /**
     * Only a full cube or nothing, unlike Minecraft's exact shapes.
     */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60734_.collides ? VoxelShape.BLOCK : VoxelShape.EMPTY; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return m_60734_.hardness; }
    public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) { return m_60734_.tags.contains(tag); }
}
