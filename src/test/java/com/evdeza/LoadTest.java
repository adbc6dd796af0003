/*
 * Starts the game once and checks what loading left behind: counts of the mod's entries in four
 * registries, and the two messages with their ids on the first network channel. It also checks the
 * default config file and value, seven key mappings, providers for the four particle types and a
 * single HUD overlay.
 */
package com.evdeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdeza.network.CooldownSyncPacket;
import com.evdeza.network.PunchPacket;
import com.evdeza.registry.ModParticles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/** Job 1: the mod loads as the game loads it. */
class LoadTest {
    private static long count(Map<?, ?> entries) {
        // Counts only keys in the evdeza namespace, so vanilla entries in the same registry are
        // left out.
        return entries.keySet().stream().filter(k -> k.toString().startsWith("evdeza:")).count();
    }

    @Test
    void loadRegistersEverything() throws Exception {
        Game game = Game.start();
        assertEquals(5, count(ForgeRegistries.ITEMS.getEntries()));
        assertEquals(4, count(ForgeRegistries.SOUND_EVENTS.getEntries()));
        assertEquals(4, count(ForgeRegistries.PARTICLE_TYPES.getEntries()));
        assertEquals(1, count(Registries.f_279569_.getEntries()));
        assertEquals(Map.of(0, PunchPacket.class, 1, CooldownSyncPacket.class), NetworkRegistry.CHANNELS.get(0).messages());

        // The file is read as loading left it; this test writes nothing to it.
        String config = Files.readString(Path.of("config/evdeza-common.toml"));
        assertTrue(config.contains("cooldownSeconds = 15") && config.contains("# Air dash velocity"), config);
        assertEquals(15, Config.SERIOUS_COOLDOWN.get());

        assertEquals(7, game.client.f_91066_.keyMappings.stream().filter(k -> k.category.equals("key.categories.evdeza")).count());
        assertTrue(game.client.particleEngine.providers.keySet().containsAll(List.of(ModParticles.SHOCKWAVE.get(),
                ModParticles.SPEED_LINE.get(), ModParticles.FLASH.get(), ModParticles.DUST_WAVE.get())));
        assertEquals(List.of("evdeza:suit_hud"), List.copyOf(game.client.overlays.keySet()));
    }
}
