// Stand-in of Forge's ModConfig (Forge 47), for running the mod outside the game.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ForgeConfigSpec spec, String fileName) {
    public enum Type { COMMON }
}
