/*
 * Defines the thin streak particle and its provider. The streak keeps its size and only slows and
 * fades.
 */
package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/** A short streak that flies along its motion and fades fast. */
public class SpeedLineParticle extends FadingParticle {
    SpeedLineParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // Growth 1.0 holds the size at 0.15 throughout. Friction 0.9 over 6 ticks leaves about 53%
        // of the starting speed (0.9^6 ≈ 0.53).
        super(level, x, y, z, xd, yd, zd, sprites, 6, 0.15F, 0.9F, 1.0F);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            // Each call makes a new streak that shares the one sprite set passed to the provider.
            return new SpeedLineParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
