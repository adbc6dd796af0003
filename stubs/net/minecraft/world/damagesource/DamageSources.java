// Stand-in of the game's DamageSources (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player attacker) { return new DamageSource("player", attacker); }
    public DamageSource fall() { return new DamageSource("fall", null); }
}
