// Stand-in of the game's SoundSource (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
