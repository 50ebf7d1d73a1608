/*
 * Test harness that loads the mod once as a client, then builds a seeded level with a watcher at
 * (0.5, y, 0.5) and a server player playerDistance blocks east at the same height. tick advances
 * the level, sounds and notes read what the level recorded, and render asks the registered
 * renderer for the watcher's current animation. main drives a scripted walk and prints each new
 * sound, broken block, chat line, note drop and animation change on the tick it appears.
 */
package com.sydelor.whisperingdepths;

import com.sydelor.whisperingdepths.entity.WatcherEntity;
import com.sydelor.whisperingdepths.registry.*;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// The mod loaded as a client loads it, and a level with a watcher and a player east of it.
public final class ExampleWorld {
    static {
        // A static block, so every world in the JVM shares one loaded mod; the client dist lets
        // the renderer listener register, which render needs.
        ModLoader.load(WhisperingDepths.class, Dist.CLIENT);
    }

    final Level level;
    final WatcherEntity watcher;
    final ServerPlayer player;

    ExampleWorld(long seed, double y, double playerDistance) {
        level = new Level(seed);
        // Made before the player, so for a given seed each entity draws the same random seed from
        // the level every run.
        watcher = ModEntities.WATCHER.get().m_20615_(level);
        player = new ServerPlayer(level);
        watcher.m_6034_(0.5D, y, 0.5D);
        player.m_6034_(0.5D + playerDistance, y, 0.5D);
        level.m_7967_(watcher);
        level.m_7967_(player);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    List<?> sounds() {
        return level.sounds.stream().map(Level.Sound::event).toList();
    }

    long notes() {
        return level.entities.stream().filter(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == ModItems.MOLDY_NOTE.get()).count();
    }

    /**
     * Builds a renderer from the provider registered for the watcher type, passing a null context,
     * renders the watcher, then returns the name of the animation that watcher_controller is
     * playing.
     */
    @SuppressWarnings("unchecked")
    String render() {
        ((EntityRendererProvider<WatcherEntity>) ModLoader.RENDERERS.get(ModEntities.WATCHER.get())).m_174009_(null).render(watcher);
        return watcher.getFactory().getOrCreateAnimationData(watcher.m_19879_()).getAnimationControllers().get("watcher_controller").currentAnimation;
    }

    /**
     * Prints only events added since the previous call and returns the new count for the caller to
     * pass back; with 3 already printed and 5 present it prints indices 3 and 4 and returns 5.
     */
    private static int print(int tick, String what, List<?> events, int printed) {
        events.subList(printed, events.size()).forEach(event -> System.out.println(tick + " " + what + " " + event));
        return events.size();
    }

    // The example: a player walks a block a second toward a watcher, past a door. Arguments: the
    // distance (12) and the appearance (none, stalker, tree, threat or night-hunt).
    public static void main(String[] args) {
        int distance = args.length > 0 ? Integer.parseInt(args[0]) : 12, sounds = 0, blocks = 0, messages = 0;
        ExampleWorld world = new ExampleWorld(42, 40, distance);
        WatcherEntity watcher = world.watcher;
        switch (args.length > 1 ? args[1] : "none") {
            case "stalker" -> watcher.setStalkerAppearance(600);
            case "tree" -> watcher.setTreeStalkerAppearance(600);
            case "threat" -> watcher.setThreatAppearance(600, 60);
            case "night-hunt" -> watcher.setNightHuntAppearance(600);
            case "none" -> { }
            default -> throw new IllegalArgumentException(args[1]);
        }
        world.level.m_46597_(new BlockPos(2, 40, 0), new DoorBlock(3).m_49966_());
        world.player.m_146922_(90);
        String animation = null;
        for (int tick = 1; tick <= 1200 && !watcher.m_213877_(); tick++) {
            long notes = world.notes();
            // Every 20 ticks the player steps one block west while its squared distance exceeds 1;
            // from 12 blocks that is 11 steps, ending at x 1.5 on tick 220, placed straight past
            // the door at x 2.
            if (tick % 20 == 0 && world.player.m_20280_(watcher) > 1) {
                world.player.m_6034_(world.player.m_20185_() - 1, 40, 0.5D);
            }
            world.tick(1);
            String playing = world.render();
            sounds = print(tick, "sound", world.level.sounds, sounds);
            blocks = print(tick, "broke", world.level.destroyed, blocks);
            messages = print(tick, "chat", world.player.messages, messages);
            if (world.notes() > notes) {
                System.out.println(tick + " dropped a moldy note");
            }
            if (!playing.equals(animation)) {
                System.out.println(tick + " animation " + (animation = playing));
            }
            if (watcher.m_213877_()) {
                System.out.println(tick + " the watcher was removed");
            }
        }
    }
}
