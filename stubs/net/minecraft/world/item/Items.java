// Stand-in of the game's Items (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42416_ = reg("iron_ingot");
    public static final Item f_41874_ = reg("yellow_wool");

    private static Item reg(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
