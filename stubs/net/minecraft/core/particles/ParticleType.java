// Stand-in of the game's ParticleType (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    /** The game's particle limit, which the flag lets a type pass, is not kept here. */
    protected ParticleType(boolean overrideLimiter) {
    }
}
