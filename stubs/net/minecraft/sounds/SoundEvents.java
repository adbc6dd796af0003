// Stand-in of the game's SoundEvents (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_11893_ = of("entity.ender_dragon.flap");
    public static final SoundEvent f_11668_ = of("block.anvil.land");
    public static final SoundEvent f_11677_ = of("item.armor.equip_iron");
    public static final SoundEvent f_11686_ = of("entity.arrow.hit_player");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12316_ = of("entity.player.attack.strong");
    public static final SoundEvent f_12317_ = of("entity.player.attack.sweep");
    public static final SoundEvent f_215771_ = of("entity.warden.sonic_boom");

    /**
     * Makes an unregistered record, unlike the game, which registers each event in its sound
     * registry.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
