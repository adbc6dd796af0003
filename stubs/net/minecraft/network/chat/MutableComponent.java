// Stand-in of the game's MutableComponent (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    public ChatFormatting style;

    MutableComponent(String key, Object[] args) {
        super(key, args);
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }
}
