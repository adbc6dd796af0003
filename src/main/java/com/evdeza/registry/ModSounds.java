/*
 * Registers custom sound events through a helper that uses one name for both the registry entry
 * and the sound's ResourceLocation, so each id reads evdeza:name.
 */
package com.evdeza.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Custom sound events in the evdeza namespace. */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "evdeza");

    public static final RegistryObject<SoundEvent> HEAVY_PUNCH = reg("heavy_punch");
    public static final RegistryObject<SoundEvent> LIGHT_PUNCH = reg("light_punch");
    public static final RegistryObject<SoundEvent> THROW = reg("throw");
    public static final RegistryObject<SoundEvent> SERIOUS_IMPACT = reg("serious_impact");

    /**
     * The supplier captures name, so the ResourceLocation is built only when the register fires.
     * For example, HEAVY_PUNCH becomes evdeza:heavy_punch as both its registry key and its sound
     * location.
     */
    private static RegistryObject<SoundEvent> reg(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("evdeza", name)));
    }
}
