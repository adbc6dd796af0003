/*
 * Shared base for the four particles. Each subclass passes its lifetime, size, friction and growth
 * once. Each update runs the superclass step, then scales f_107663_ by growth, sets the fade from
 * the age and applies the sprite set again.
 */
package com.evdeza.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * The suit's particles: each flies along its motion, slows by its friction, grows by its factor a
 * tick and fades out over its life.
 */
abstract class FadingParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private final float growth;

    FadingParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites,
                   int lifetime, float size, float friction, float growth) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.growth = growth;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107225_ = lifetime;
        this.f_107663_ = size;
        this.f_172258_ = friction;
        m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        f_107663_ *= growth;
        // The fade falls linearly: with lifetime 20, after 5 updates it is 1 - 5/20 = 0.75. The
        // float cast is needed, because integer division would give 0 on every update but the
        // last.
        f_107230_ = 1.0F - (float) f_107224_ / f_107225_;
        m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }
}
