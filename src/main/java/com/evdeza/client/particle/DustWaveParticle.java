package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/** A dust puff that drifts along its motion, slows, grows and fades over about a second. */
public class DustWaveParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    DustWaveParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107225_ = 20;
        this.f_107663_ = 0.3F;
        this.f_172258_ = 0.85F;
        m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        f_107663_ *= 1.05F;
        f_107230_ = 1.0F - (float) f_107224_ / f_107225_;
        m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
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
