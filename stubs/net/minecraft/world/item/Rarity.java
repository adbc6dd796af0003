// Stand-in of the game's Rarity (Minecraft 1.20.1), for running the mod outside the game.
package net.minecraft.world.item;

public enum Rarity { EPIC }
