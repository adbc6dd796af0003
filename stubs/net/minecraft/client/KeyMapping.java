// Stand-in of the game's KeyMapping (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name, category;
    public final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** The key goes down, counting a click, or comes up. */
    public void setDown(boolean down) {
        if (down) clickCount++;
        this.down = down;
    }
}
