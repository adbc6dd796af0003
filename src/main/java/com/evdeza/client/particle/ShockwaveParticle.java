/*
 * Defines the fast-growing burst particle and the provider through which the engine creates it,
 * handing over the shared sprite set.
 */
package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/** A burst that grows fast and fades within about half a second. */
public class ShockwaveParticle extends FadingParticle {
    ShockwaveParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // Over 10 ticks, growth 1.35 multiplies the size about 20 times (1.35^10 ≈ 20.1), taking
        // 0.5 to roughly 10.
        super(level, x, y, z, xd, yd, zd, sprites, 10, 0.5F, 0.98F, 1.35F);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            // The type argument is unused, so every burst gets the same sprites.
            return new ShockwaveParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
