/*
 * Particle helpers that send server-side particles from a single centre point in three shapes: a
 * flat ring, a random sphere burst, and a jittered cone around a direction. Each particle is sent
 * with a count of 0, so the three offset arguments act as its direction and the last argument
 * scales them into its speed. All three share one Random.
 */
package com.evdeza.ability;

import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/** Shared particle effect helpers. */
public class Fx {

    /**
     * Shared by all helpers for the random directions and speed jitter.
     */
    private static final Random RND = new Random();

    public static void ring(ServerLevel level, Vec3 c, ParticleOptions p, int count, double speed, double yVel) {
        for (int i = 0; i < count; i++) {
            // Evenly spaced angles; count 8 gives steps of 45 degrees. A count of 0 skips the
            // loop, so the division is never used.
            double a = i * (2.0 * Math.PI / count);
            level.m_8767_(p, c.f_82479_, c.f_82480_, c.f_82481_, 0, Math.cos(a), yVel, Math.sin(a), speed);
        }
    }

    public static void burst(ServerLevel level, Vec3 c, ParticleOptions p, int count, double speed) {
        for (int i = 0; i < count; i++) {
            // u is the vertical component, uniform in -1 to 1, and r is the radius of the
            // horizontal circle at that height. Together they give a unit direction spread evenly
            // over a sphere.
            double u = RND.nextDouble() * 2.0 - 1.0;
            double a = RND.nextDouble() * Math.PI * 2.0;
            double r = Math.sqrt(1.0 - u * u);
            level.m_8767_(p, c.f_82479_, c.f_82480_, c.f_82481_, 0, r * Math.cos(a), u, r * Math.sin(a),
                    speed * (0.6 + RND.nextDouble() * 0.6));
        }
    }

    public static void cone(ServerLevel level, Vec3 c, Vec3 dir, ParticleOptions p,
                            int count, double speed, double spread) {
        for (int i = 0; i < count; i++) {
            // Each axis gets jitter in plus or minus spread/2, then the result is normalised, so
            // the cone's width depends on spread relative to the length of dir.
            Vec3 v = dir.m_82520_((RND.nextDouble() - 0.5) * spread,
                    (RND.nextDouble() - 0.5) * spread,
                    (RND.nextDouble() - 0.5) * spread).m_82541_();
            level.m_8767_(p, c.f_82479_, c.f_82480_, c.f_82481_, 0, v.f_82479_, v.f_82480_, v.f_82481_,
                    speed * (0.5 + RND.nextDouble() * 0.8));
        }
    }
}
