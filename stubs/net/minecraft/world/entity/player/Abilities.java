// Stand-in of the game's Abilities (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
}
