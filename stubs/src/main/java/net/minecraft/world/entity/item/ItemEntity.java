// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private final ItemStack stack;

    /**
     * Unlike Minecraft, no random starting motion is given.
     */
    public ItemEntity(net.minecraft.world.level.Level level, double x, double y, double z, ItemStack stack) {
        super(net.minecraft.world.entity.EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() { return stack; }
}
