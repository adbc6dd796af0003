// Stand-in of the game's Inventory (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** The four armour slots, 0 = feet .. 3 = head. */
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
}
