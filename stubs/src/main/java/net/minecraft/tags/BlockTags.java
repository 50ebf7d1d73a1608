// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Beyond the first two keys, locations here merely repeat field names.
     */
    public static final TagKey<Block> f_144280_ = new TagKey<>("mineable/axe"), f_144282_ = new TagKey<>("mineable/pickaxe"),
        f_13090_ = new TagKey<>("f_13090_"), f_13106_ = new TagKey<>("f_13106_"), f_13095_ = new TagKey<>("f_13095_"),
        f_13102_ = new TagKey<>("f_13102_"), f_13098_ = new TagKey<>("f_13098_"), f_13055_ = new TagKey<>("f_13055_"),
        f_13091_ = new TagKey<>("f_13091_"), f_13061_ = new TagKey<>("f_13061_");
}
