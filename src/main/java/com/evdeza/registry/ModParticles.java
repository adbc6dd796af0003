/*
 * Registers four particle types on a deferred register in the evdeza namespace. Each is a
 * SimpleParticleType built with the same true flag, so the types differ only in their registry
 * names.
 */
package com.evdeza.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Particle types (shockwave, speed line, flash, dust wave). */
public class ModParticles {
    /**
     * Each RegistryObject below has no value until this register fires.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "evdeza");

    /**
     * The string is the registry path and, combined with evdeza, forms the particle id, so
     * renaming it changes the id that resources refer to.
     */
    public static final RegistryObject<SimpleParticleType> SHOCKWAVE =
            PARTICLES.register("shockwave", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SPEED_LINE =
            PARTICLES.register("speed_line", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FLASH =
            PARTICLES.register("flash", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> DUST_WAVE =
            PARTICLES.register("dust_wave", () -> new SimpleParticleType(true));
}
