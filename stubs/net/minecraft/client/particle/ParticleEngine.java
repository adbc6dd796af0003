// Stand-in of the game's ParticleEngine (Minecraft 1.20.1), for running the mod outside the game:
// makes each particle the server sends through its type's provider, ticks them until they remove
// themselves, and counts the types that have no provider here (the game's own).
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    /** How many of each type without a provider arrived. */
    public final Map<String, Integer> counted = new HashMap<>();
    private final Random random = new Random();

    /** The sprites are the textures that assets/<ns>/particles/<name>.json lists. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        String path = "/assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getResourceAsStream(path)) {
            if (in == null) throw new IOException("missing particle definition " + path);
            for (JsonElement t : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures"))
                sprites.add(new TextureAtlasSprite(new ResourceLocation(t.getAsString())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        providers.put(type, registration.create((age, lifetime) -> sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime))));
    }

    /**
     * As the game's client does with a particle packet: a count of 0 makes one particle moving along
     * the offsets times the speed, a larger count scatters that many by the offsets.
     */
    @SuppressWarnings("unchecked")
    public void spawn(ClientLevel level, ServerLevel.Sent s) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(s.type());
        for (int i = 0; i < Math.max(1, s.count()); i++) {
            if (provider == null) {
                counted.merge(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) s.type())), 1, Integer::sum);
                continue;
            }
            Particle p = s.count() == 0
                    ? provider.m_6966_(s.type(), level, s.x(), s.y(), s.z(), s.xDist() * s.speed(), s.yDist() * s.speed(), s.zDist() * s.speed())
                    : provider.m_6966_(s.type(), level, s.x() + random.nextGaussian() * s.xDist(), s.y() + random.nextGaussian() * s.yDist(),
                    s.z() + random.nextGaussian() * s.zDist(), random.nextGaussian() * s.speed(), random.nextGaussian() * s.speed(),
                    random.nextGaussian() * s.speed());
            if (p != null) particles.add(p);
        }
    }

    public void tick() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }
}
