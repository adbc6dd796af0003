// Stand-in of the game's ClientLevel (Minecraft 1.20.1), for running the mod outside the game: the
// client's view of the world, which here only follows the server's game time.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
