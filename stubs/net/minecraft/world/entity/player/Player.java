// Stand-in of the game's Player (Minecraft 1.20.1), for running the mod outside the game. The
// client's own player is one of these too.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    /** The last action-bar message. */
    public Component actionBar;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    /** Chat messages are not kept; an action-bar message replaces the last one. */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
    }
}
