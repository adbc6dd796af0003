// Stand-in of Forge's RegisterEvent (Forge 47), for running the mod outside the game.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
