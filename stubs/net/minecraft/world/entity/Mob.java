// Stand-in of the game's Mob (Minecraft 1.20.1), for running the mod outside the game: a plain mob
// with no goals of its own.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    @Nullable
    public LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
}
