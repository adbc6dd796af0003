// Stand-in of the game's Registries (Minecraft 1.20.1), for running the mod outside the game. The
// key is the registry itself here.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.IForgeRegistry;

public class Registries {
    public static final IForgeRegistry<CreativeModeTab> f_279569_ = new IForgeRegistry<>();
}
