// Stand-in of the game's ParticleTypes (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123796_ = reg("cloud");
    public static final SimpleParticleType f_123797_ = reg("crit");
    public static final SimpleParticleType f_123810_ = reg("end_rod");
    public static final SimpleParticleType f_123812_ = reg("explosion_emitter");
    public static final SimpleParticleType f_123813_ = reg("explosion");
    public static final SimpleParticleType f_123759_ = reg("poof");
    public static final SimpleParticleType f_235902_ = reg("sonic_boom");

    private static SimpleParticleType reg(String name) {
        // Every type gets false here, though the game's explosion and explosion_emitter types pass
        // its particle limit.
        SimpleParticleType type = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type);
        return type;
    }
}
