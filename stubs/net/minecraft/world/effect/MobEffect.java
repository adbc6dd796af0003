// Stand-in of the game's MobEffect (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
