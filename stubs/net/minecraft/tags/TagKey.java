// Stand-in of the game's TagKey (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
