/*
 * Defines the shortest-lived and largest-starting of the suit's particles, plus the provider that
 * builds it from its sprite set.
 */
package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/** A bright, brief flash that swells and is gone in a few ticks. */
public class FlashParticle extends FadingParticle {
    FlashParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // Over 4 ticks from size 0.8, growth 1.5 makes it about 5 times as large (1.5^4 ≈ 5.06).
        // Friction 0.98 keeps nearly all its speed.
        super(level, x, y, z, xd, yd, zd, sprites, 4, 0.8F, 0.98F, 1.5F);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            return new FlashParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
