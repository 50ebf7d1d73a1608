// Minecraft stand-in.
package net.minecraft.network.chat;

public record MutableComponent(String text) implements Component {
    /**
     * Ignores the formatting and returns this unchanged; Minecraft applies it to the style.
     */
    public MutableComponent m_130940_(net.minecraft.ChatFormatting style) { return this; }
}
