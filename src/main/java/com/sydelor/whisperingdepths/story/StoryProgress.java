package com.sydelor.whisperingdepths.story;

import net.minecraft.server.level.ServerPlayer;

public final class StoryProgress {
    private static final String STAGE_TAG = "WhisperingDepthsStoryStage";

    // The stage kept in the player's persistent data, 0 until one is stored.
    public static int getStage(ServerPlayer player) {
        return player.getPersistentData().m_128451_(STAGE_TAG);
    }
}
