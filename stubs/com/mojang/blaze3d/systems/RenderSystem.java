// Stand-in of the game's RenderSystem (Minecraft 1.20.1), for running the mod outside the game: only
// the blend switch, which GuiGraphics follows.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean blend;

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
}
