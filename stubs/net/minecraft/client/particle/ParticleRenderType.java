// Stand-in of the game's ParticleRenderType (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.client.particle;

public record ParticleRenderType(String name) {
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
}
