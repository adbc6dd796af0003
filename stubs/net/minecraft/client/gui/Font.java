// Stand-in of the game's Font (Minecraft 1.20.1), for running the mod outside the game: a small
// monospaced system font.
package net.minecraft.client.gui;

public class Font {
    public final java.awt.Font awt = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);

    public int width(String text) { return text.length() * 6; }
}
