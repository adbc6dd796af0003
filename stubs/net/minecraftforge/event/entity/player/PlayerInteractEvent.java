// Stand-in of Forge's PlayerInteractEvent (Forge 47), for running the mod outside the game.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() { return player; }
    public Level getLevel() { return player.m_9236_(); }

    /** A left click on air, fired on the client only. */
    public static class LeftClickEmpty extends PlayerInteractEvent {
        public LeftClickEmpty(Player player) {
            super(player);
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public final BlockPos pos;

        public LeftClickBlock(Player player, BlockPos pos) {
            super(player);
            this.pos = pos;
        }
    }
}
