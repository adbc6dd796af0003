// Stand-in of the game's FluidTags (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

public class FluidTags {
    public static final TagKey<FluidState> f_13131_ = new TagKey<>("minecraft:water");
}
