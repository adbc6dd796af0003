// Stand-in of the game's TickTask (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
    public int m_136254_() { return tick; }

    @Override
    public void run() { runnable.run(); }
}
