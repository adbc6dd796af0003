// Stand-in of the game's InputConstants (Minecraft 1.20.1), for running the mod outside the game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
