// Stand-in of the game's ServerLevel (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** One sendParticles call, as the game's particle packet carries it. */
    public record Sent(ParticleOptions type, double x, double y, double z, int count,
                       double xDist, double yDist, double zDist, double speed) {
    }

    private final MinecraftServer server;
    /** Every sendParticles call, kept for reading back and for the client to make. */
    public final List<Sent> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double xDist, double yDist, double zDist, double speed) {
        particles.add(new Sent(type, x, y, z, count, xDist, yDist, zDist, speed));
        return 1;
    }

    @Nullable
    public Entity m_8791_(UUID id) {
        for (Entity e : entities) if (e.m_20148_().equals(id)) return e;
        return null;
    }
}
