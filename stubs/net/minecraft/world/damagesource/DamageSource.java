// Stand-in of the game's DamageSource (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
}
