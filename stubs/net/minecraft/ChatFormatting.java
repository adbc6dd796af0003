// Stand-in of the game's ChatFormatting (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft;

public enum ChatFormatting { DARK_RED, RED, YELLOW, AQUA, GRAY, DARK_GRAY }
