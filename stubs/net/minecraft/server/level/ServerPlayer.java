// Stand-in of the game's ServerPlayer (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
}
