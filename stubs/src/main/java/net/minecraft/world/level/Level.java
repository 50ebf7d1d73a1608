// Minecraft stand-in: it keeps the sounds played and the blocks destroyed.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public boolean f_46443_;
    public final net.minecraft.util.RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<BlockPos> destroyed = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules rules = new GameRules();

    public Level(long seed) { f_46441_ = net.minecraft.util.RandomSource.m_216335_(seed); }

    public void tick() {
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.m_8119_();
    }

    /**
     * A negative range is squared here rather than meaning no limit as in Minecraft.
     */
    public Player m_45930_(Entity entity, double maxDistance) {
        Player nearest = null;
        for (Entity e : entities) {
            if (e instanceof Player p && !p.m_213877_() && entity.m_20280_(p) < maxDistance * maxDistance
                && (nearest == null || entity.m_20280_(p) < entity.m_20280_(nearest))) nearest = p;
        }
        return nearest;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(sound, pos, volume, pitch)); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.m_49966_()); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return blocks.put(pos, state) != state; }
    // No block here holds a block entity.
    public net.minecraft.world.level.block.entity.BlockEntity m_7702_(BlockPos pos) { return null; }

    /**
     * The drop flag and breaker are ignored; Minecraft would drop items and show effects.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        if (m_8055_(pos).m_60795_()) return false;
        destroyed.add(pos);
        return m_46597_(pos, Block.AIR.m_49966_());
    }

    public GameRules m_46469_() { return rules; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public record Sound(SoundEvent event, BlockPos pos, float volume, float pitch) {}
}
