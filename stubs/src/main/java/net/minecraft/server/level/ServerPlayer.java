// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final java.util.List<Component> messages = new java.util.ArrayList<>();

    public ServerPlayer(net.minecraft.world.level.Level level) { super(level); }

    /**
     * Just appends to messages and ignores actionBar; Minecraft sends the message to the player's
     * client.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
