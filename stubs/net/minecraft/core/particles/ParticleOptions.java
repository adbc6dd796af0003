// Stand-in of the game's ParticleOptions (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
