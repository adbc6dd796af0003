// Stand-in of the game's SoundEvent (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); }
}
