// Stand-in of the game's MinecraftServer (Minecraft 1.20.1), for running the mod outside the game:
// the tick counter and the tasks that wait for their tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public int m_129921_() { return tickCount; }

    public void m_6937_(TickTask task) { tasks.add(task); }

    /** Counts the tick and runs, in order, each task whose tick has come. */
    public void tick() {
        tickCount++;
        List<TickTask> due = new ArrayList<>();
        tasks.removeIf(t -> t.tick() <= tickCount && due.add(t));
        due.forEach(t -> t.runnable().run());
    }
}
