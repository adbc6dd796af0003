// Stand-in of the game's MinecraftServer (Minecraft 1.20.1), for running the mod outside the game:
// the tick counter and the queued tasks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }

    public void m_6937_(TickTask task) { tasks.add(task); }

    /**
     * As the game's server has time after a tick, it runs every queued task in order, and those
     * they queue, whatever their tick number (that only forces a task on a lagging server); then
     * the next tick is counted.
     */
    public void tick() {
        while (!tasks.isEmpty()) tasks.remove(0).run();
        tickCount++;
    }
}
