// Stand-in of the game's ItemLike (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
