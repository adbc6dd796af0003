/*
 * Client-only registration on the mod bus, which links each custom particle type to its renderer
 * factory and adds the ability HUD as an overlay.
 */
package com.evdeza.client;

import com.evdeza.client.particle.DustWaveParticle;
import com.evdeza.client.particle.FlashParticle;
import com.evdeza.client.particle.ShockwaveParticle;
import com.evdeza.client.particle.SpeedLineParticle;
import com.evdeza.registry.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus carries setup events like these. Dist.CLIENT keeps the class from loading on a
 * dedicated server, where the particle and GUI classes do not exist.
 */
@Mod.EventBusSubscriber(modid = "evdeza", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each type from ModParticles gets a factory that receives the sprite set loaded for it.
        event.registerSpriteSet(ModParticles.SHOCKWAVE.get(), ShockwaveParticle.Provider::new);
        event.registerSpriteSet(ModParticles.SPEED_LINE.get(), SpeedLineParticle.Provider::new);
        event.registerSpriteSet(ModParticles.FLASH.get(), FlashParticle.Provider::new);
        event.registerSpriteSet(ModParticles.DUST_WAVE.get(), DustWaveParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Drawn after all vanilla overlays, so the panel sits on top of the other HUD elements.
        event.registerAboveAll("suit_hud", HudOverlay.HUD);
    }
}
