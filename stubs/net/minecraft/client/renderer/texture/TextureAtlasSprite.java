// Stand-in of the game's TextureAtlasSprite (Minecraft 1.20.1), for running the mod outside the game:
// the texture's name only.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
