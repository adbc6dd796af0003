/*
 * Defines the slow dust puff among the suit's particles and its provider, which builds each puff
 * from the sprite set it was given.
 */
package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/** A dust puff that drifts along its motion, slows, grows and fades over about a second. */
public class DustWaveParticle extends FadingParticle {
    DustWaveParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // Lives 20 ticks from size 0.3. Friction 0.85 leaves about 4% of its speed by the end
        // (0.85^20 ≈ 0.039), and growth 1.05 makes it about 2.65 times its starting size.
        super(level, x, y, z, xd, yd, zd, sprites, 20, 0.3F, 0.85F, 1.05F);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            return new DustWaveParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
