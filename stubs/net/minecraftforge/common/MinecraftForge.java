// Stand-in of Forge's MinecraftForge (Forge 47), for running the mod outside the game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus. */
    public static final IEventBus EVENT_BUS = new IEventBus();
}
