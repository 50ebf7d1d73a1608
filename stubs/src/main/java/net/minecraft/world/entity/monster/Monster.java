// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;

public abstract class Monster extends net.minecraft.world.entity.PathfinderMob {
    /**
     * No experience reward is set here.
     */
    protected Monster(EntityType<? extends Monster> type, net.minecraft.world.level.Level level) { super(type, level); }
}
