// Stand-in of Forge's ModLoadingContext (Forge 47), for running the mod outside the game.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** Set by the loader to the mod it is constructing. */
    public static String modId;
    /** Each registered config and the file the loader reads it from. */
    public static final List<ModConfig> CONFIGS = new ArrayList<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.add(new ModConfig(spec, "config/" + modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
