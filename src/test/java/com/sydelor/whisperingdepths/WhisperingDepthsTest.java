/*
 * JUnit checks of the watcher's behaviour, each on fresh ExampleWorlds so nothing carries over
 * between tests; the world's y and player distance select cave depth and range. Results are read
 * from recorded sounds, destroyed blocks, chat messages, health, pose height and removal, and
 * several tests pair a world with a twin that differs in one setting.
 */
package com.sydelor.whisperingdepths;

import static com.sydelor.whisperingdepths.registry.ModSounds.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.Test;

class WhisperingDepthsTest {
    private static final DamageSource HIT = new DamageSource("generic");

    @Test
    void plainWatcherHasItsGoalsHitsByAttackDamageAndIgnoresTwoDamageSources() throws ReflectiveOperationException {
        ExampleWorld world = new ExampleWorld(1, 64, 2);
        var goals = Mob.class.getDeclaredField("f_21345_");
        goals.setAccessible(true);
        // Reads the protected goal selector by reflection and compares the goals map's values, in
        // its iteration order, with 0, 3, 6, 7 and 8.
        assertEquals(List.of(0, 3, 6, 7, 8), List.copyOf(((GoalSelector) goals.get(world.watcher)).goals.values()));
        assertTrue(world.watcher.m_7327_(world.player) && world.watcher.m_6469_(HIT, 5));
        // The player's 20 health less the watcher's 8 attack damage gives 12; the watcher taking 5
        // damage adds no hurt sound to the list.
        assertEquals(12.0F, world.player.m_21223_());
        assertEquals(List.of(WATCHER_ATTACK.get()), world.sounds());
        assertFalse(world.watcher.m_6469_(DamageSource.f_19310_, 5) || world.watcher.m_6469_(DamageSource.f_19314_, 5));
    }

    @Test
    void movingWatcherCrawlsUnderALowCeilingStandsUpOutOfItAndStepsEvery18thTick() {
        ExampleWorld world = new ExampleWorld(1, 64, 20);
        // This block is two above the watcher's feet at y 64, inside its 2.6 standing height (64
        // to 66.6), so while it stands the watcher must crawl at 1.15.
        world.level.m_46597_(new BlockPos(0, 66, 0), new DoorBlock(1).m_49966_());
        world.watcher.m_20334_(0.1D, 0, 0);
        world.watcher.f_19861_ = true;
        world.tick(18);
        assertEquals(1.15F, world.watcher.m_20206_());
        world.level.m_46953_(new BlockPos(0, 66, 0), false, null);
        world.tick(18);
        assertEquals(2.6F, world.watcher.m_20206_());
        assertEquals(List.of(CAVEFOOT.get(), DISTANT_STEPS.get()), world.sounds().subList(0, 2));
    }

    @Test
    void ambientSoundEchoesBelowY45AndHurtAndDeathAreSilent() {
        ExampleWorld world = new ExampleWorld(1, 44, 20);
        world.tick(260);
        world.watcher.m_6034_(0.5D, 45, 0.5D);
        world.tick(260);
        world.watcher.m_6469_(HIT, 500);
        // The window at y 44 gives the echo variant and the one at y 45 the plain idle, and the
        // 500 damage, more than the 180 health, adds no sound.
        assertEquals(List.of(WATCHER_IDLE_IN_CAVE_ECHO.get(), WATCHER_IDLE.get()), world.sounds());
    }

    @Test
    void stalkerStandsStillNeverAttacksAndVanishesWithin8BlocksOrOnDamage() {
        // The player is exactly 8 blocks away, so one tick tests the edge of the vanish range; the
        // 20-block twin vanishes only because it is hurt.
        ExampleWorld world = new ExampleWorld(1, 64, 8), hurt = new ExampleWorld(1, 64, 20);
        world.watcher.setStalkerAppearance(1000);
        hurt.watcher.setStalkerAppearance(1000);
        world.watcher.m_20334_(0.3D, 0, 0);
        world.watcher.m_6710_(world.player);
        assertFalse(world.watcher.m_7327_(world.player) || hurt.watcher.m_6469_(HIT, 1));
        world.tick(1);
        assertTrue(world.watcher.m_5448_() == null && world.watcher.m_20184_().m_165925_() == 0);
        assertEquals(List.of(WATCHER_VANISH.get()), world.sounds());
        assertTrue(world.watcher.m_213877_() && hurt.watcher.m_213877_());
    }

    @Test
    void threatWakesOnItsTickHuntsCrawlingInCavesAndVanishesAfterItsFirstHit() {
        ExampleWorld world = new ExampleWorld(1, 40, 10);
        world.watcher.setThreatAppearance(1000, 20);
        // 19 ticks are one short of the wake tick 20, so there is no target yet; the next ten
        // cover it.
        world.tick(19);
        assertNull(world.watcher.m_5448_());
        world.tick(10);
        assertSame(world.player, world.watcher.m_5448_());
        assertEquals(1.15F, world.watcher.m_20206_());
        assertEquals(List.of(CAVESOUND.get()), world.sounds());
        assertTrue(world.watcher.m_7327_(world.player) && world.watcher.m_213877_());
    }

    @Test
    void nightHuntHealsChasesWhenWatchedOrWithin7BlocksBreaksDoorsFirstAndLeavesAfterThreeHitsOr480Ticks() {
        ExampleWorld world = new ExampleWorld(1, 64, 5), calm = new ExampleWorld(1, 64, 20);
        // The calm world turns this game rule off and faces its player west, toward the watcher 20
        // blocks away, so it is watched but not within 7 blocks.
        calm.level.m_46469_().set(GameRules.f_46132_, false);
        calm.player.m_146922_(90);
        world.watcher.m_21153_(50);
        for (ExampleWorld each : List.of(world, calm)) {
            for (int y = 64; y < 66; y++) {
                // Four doors fill x 1 and 2 at heights 64 and 65, between the watcher and the
                // player to the east; a fifth sits north of the watcher and a pickaxe-tagged block
                // at (0, 66, 1).
                each.level.m_46597_(new BlockPos(1, y, 0), new DoorBlock(3).m_49966_());
                each.level.m_46597_(new BlockPos(2, y, 0), new DoorBlock(3).m_49966_());
            }
            each.level.m_46597_(new BlockPos(0, 64, -1), new DoorBlock(3).m_49966_());
            each.level.m_46597_(new BlockPos(0, 66, 1), new Block(1, true, BlockTags.f_144282_).m_49966_());
            each.watcher.setNightHuntAppearance(100);
            each.tick(36);
        }
        assertEquals(180.0F, world.watcher.m_21223_());
        assertEquals(4, world.level.destroyed.size());
        assertTrue(world.sounds().containsAll(List.of(WATCHER_CHASE_START.get(), WATCHER_BREAK_BLOCK.get())) && calm.watcher.m_5448_() == null);
        calm.tick(12);
        // With the rule off, calm has targeted its watching player by tick 48 without breaking any
        // of its doors.
        assertTrue(calm.watcher.m_5448_() == calm.player && calm.level.destroyed.isEmpty());
        assertTrue(calm.watcher.m_6469_(HIT, 10) && calm.watcher.m_7327_(calm.player) && calm.watcher.m_7327_(calm.player) && !calm.watcher.m_213877_());
        calm.watcher.m_7327_(calm.player);
        world.tick(35);
        assertEquals(5, world.level.destroyed.size());
        world.tick(409);
        assertEquals(6, world.level.destroyed.size());
        assertFalse(world.watcher.m_213877_());
        // 36 + 35 + 409 = 480 ticks leave the world's watcher present; tick 481 sends the message
        // and removes it, while calm, gone after its third hit, sent none.
        world.tick(1);
        assertEquals(List.of(Component.m_237113_("[???] Not yet.")), world.player.messages);
        assertTrue(world.watcher.m_213877_() && calm.watcher.m_213877_() && calm.player.messages.isEmpty());
    }

    @Test
    void vanishingStalkerDropsTheNoteAboutThreeTimesInFourAtStoryStageZeroButNeverWhenExiledByCandle() {
        long[] notes = new long[2];
        for (long seed = 0; seed < 200; seed++) {
            ExampleWorld world = new ExampleWorld(seed, 64, 20), exiled = new ExampleWorld(seed, 64, 20);
            // (int) seed % 2 casts first, so the stage is the seed's parity and the 100 even seeds
            // run at stage 0.
            world.player.getPersistentData().m_128405_("WhisperingDepthsStoryStage", (int) seed % 2);
            world.watcher.setStalkerAppearance(0);
            exiled.watcher.setStalkerAppearance(1000);
            exiled.watcher.exileByCandle();
            world.tick(1);
            notes[(int) seed % 2] += world.notes() + exiled.notes();
            assertTrue(exiled.watcher.m_213877_() && exiled.level.sounds.get(0).pitch() < 0.7F);
        }
        // Three in four of 100 stage-0 stalkers is 75, so 66 to 84 passes; stage 1 gives none,
        // from the stalkers or their exiled twins.
        assertTrue(notes[0] > 65 && notes[0] < 85 && notes[1] == 0);
    }

    @Test
    void loadedModGivesTheWatcherItsAttributesAndARendererPlayingIdleLookFromTheTreeCrawlAndRun() {
        ExampleWorld world = new ExampleWorld(1, 40, 20);
        assertEquals(180.0F, world.watcher.m_21223_());
        assertEquals(8.0D, world.watcher.m_21133_(Attributes.f_22281_));
        assertEquals("idle", world.render());
        // Moving at y 40 plays crawl, moving at y 64 plays run, and the tree appearance overrides
        // both.
        world.watcher.m_20334_(0.1D, 0, 0);
        assertEquals("crawl", world.render());
        world.watcher.m_6034_(0.5D, 64, 0.5D);
        assertEquals("run", world.render());
        world.watcher.setTreeStalkerAppearance(1000);
        assertEquals("look_from_the_tree", world.render());
    }
}
