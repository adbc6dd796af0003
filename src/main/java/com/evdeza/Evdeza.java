/*
 * Builds the mod once at load: hooks the item, sound, particle and creative-tab registers onto the
 * mod event bus, then registers the common config spec and the network messages.
 */
package com.evdeza;

import com.evdeza.network.ModNetwork;
import com.evdeza.registry.ModCreativeTab;
import com.evdeza.registry.ModItems;
import com.evdeza.registry.ModParticles;
import com.evdeza.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("evdeza")
public class Evdeza {
    public Evdeza() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModParticles.PARTICLES.register(bus);
        ModCreativeTab.TABS.register(bus);
        // A COMMON config ends up in config/evdeza-common.toml, the file that LoadTest reads and
        // PowersTest rewrites.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModNetwork.register();
    }
}
